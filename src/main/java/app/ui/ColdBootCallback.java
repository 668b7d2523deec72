/*
 * Init callback that, on success, switches the task scheduler to the common strategy when its flag
 * is on and always registers the cold-boot startup task; errors are ignored.
 */
package app.ui;

public final class ColdBootCallback implements InitCallback {
    @Override
    public final void onSuccess() {
        if ((Boolean) ColdBootFlag2.Companion.getValue()) {
            TaskScheduler2.setStrategy(CommonStrategy.INSTANCE);
        }
        TaskScheduler2.register(LaunchStage.SATRTUP, new ColdBootTaskA2());
    }

    @Override
    public final void onError(Throwable t) { }
}
