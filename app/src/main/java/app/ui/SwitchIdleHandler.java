/*
 * Runs a Runnable once, when the thread's message queue goes idle. Kinds 0 and 1 both run the task
 * and return false, which tells MessageQueue to drop this handler after that single call, so it
 * must be added again to run again.
 */
package app.ui;

import android.os.MessageQueue;

public class SwitchIdleHandler implements MessageQueue.IdleHandler {

    public final int kind;
    public Object task;

    public SwitchIdleHandler(Object task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    public static final boolean runTask0(SwitchIdleHandler self) {
        ((Runnable) self.task).run();
        return false;
    }

    public static final boolean runTask1(SwitchIdleHandler self) {
        ((Runnable) self.task).run();
        return false;
    }

    @Override
    public final boolean queueIdle() {
        switch (this.kind) {
            case 0:
                return runTask0(this);
            case 1:
                return runTask1(this);
            // An unknown kind runs nothing and is also dropped, because it returns false.
            default:
                return false;
        }
    }
}
