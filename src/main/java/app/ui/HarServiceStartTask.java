/*
 * Starts one collection round: it puts the sensor manager, if present, into track-once mode, then
 * calls startPredicting inside a trace section, rethrowing any throwable that ExceptionFilter does
 * not treat as ignorable.
 */
package app.ui;

public final class HarServiceStartTask implements Runnable {

    public final HARService service;

    public HarServiceStartTask(HARService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        TraceSection.begin("HARService@6c94.<field>$1");
        try {
            HarSensorManager harSensorManager = service.harSensorManager;
            if (harSensorManager != null) {
                harSensorManager.setOnlyTrackOnce(true);
            }
            service.startPredicting();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceSection.end("HARService@6c94.<field>$1");
    }
}
