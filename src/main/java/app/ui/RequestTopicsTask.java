/*
 * Priority task at level P1 that calls startGeneration on its scene when run. isReady always
 * returns false, and isRepeatable always returns true.
 */
package app.ui;

public final class RequestTopicsTask implements PriorityTask {
    public final AiCreateScene this$0;

    public RequestTopicsTask(AiCreateScene aiCreateScene) {
        this.this$0 = aiCreateScene;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean isRepeatable() {
        return true;
    }

    @Override
    public final TaskPriority getPriority() {
        return TaskPriority.P1;
    }

    @Override
    public final void run() {
        this.this$0.startGeneration();
    }
}
