/*
 * Base main-activity preload task. On start it schedules the launcher's boot task, then runs the
 * assembler with MainActivityPreloadInitializer2 bound to this task.
 */
package app.ui;

public final class MainActivityPreloadTask extends AssemPreloadTaskBase {
    public static MainActivityPreloadTask instance;

    public MainActivityPreloadTask() {
        super(null, "MainActivity-Preload-Assem", 1);
    }

    @Override
    public void onPreloadStart(boolean z) {
        TaskScheduler.schedule(LauncherTaskApiDelegate.instance.getBootTask());
        runAssem(this, new MainActivityPreloadInitializer2(this));
    }
}
