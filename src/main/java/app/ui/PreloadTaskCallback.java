/*
 * Result listener that marks its BatchPreloadTask as succeeded or failed. It stamps the finished
 * task's end time, reports the end with a status string and removes the task from the shared
 * registry's tasks.
 */
package app.ui;

public final class PreloadTaskCallback implements TaskResultListener {
    public final BatchPreloadTask owner;

    public PreloadTaskCallback(BatchPreloadTask task) {
        this.owner = task;
    }

    @Override
    public void onSuccess(PreloadTask25 task) {
        this.owner.state = PreloadState11.SUCCESS;
        PreloadTaskRegistry2 taskManager = PreloadManagerHolder2.getManager();
        // Only a successful task records its request in finishedRequests; the failure path skips
        // this.
        taskManager.finishedRequests.add(task.getRequest());
        task.setEndTime(System.currentTimeMillis());
        PreloadReporter3.reportTaskEnd(task, "finish", null);
        taskManager.tasks.remove(task);
    }

    @Override
    public void onFail(PreloadTask25 task, String error) {
        BatchPreloadTask task2 = this.owner;
        task2.state = PreloadState11.FAIL;
        PreloadTaskRegistry2 manager = PreloadManagerHolder2.getManager();
        task.setEndTime(System.currentTimeMillis());
        PreloadReporter3.reportTaskEnd(task, "fail", error);
        manager.tasks.remove(task);
    }
}
