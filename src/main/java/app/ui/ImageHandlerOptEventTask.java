/*
 * Runnable that carries one image handler measurement. When run, it logs the measurement as an
 * event inside a named trace section, and ImageHandlerOptEventBuilder fills the event's
 * parameters.
 */
package app.ui;

public final class ImageHandlerOptEventTask implements Runnable {
    public final String bizScene;
    public final boolean isAsynchronous;
    public final boolean isBase64;
    public final String imageUrl;
    public final boolean success;
    public final long startToObtain;
    public final long obtainToFinish;

    public ImageHandlerOptEventTask(
            String bizScene, String imageUrl, boolean isAsynchronous, boolean success,
            long startToObtain, long obtainToFinish, boolean isBase64) {
        this.bizScene = bizScene;
        this.imageUrl = imageUrl;
        this.isAsynchronous = isAsynchronous;
        this.success = success;
        this.startToObtain = startToObtain;
        this.obtainToFinish = obtainToFinish;
        this.isBase64 = isBase64;
    }

    @Override
    public final void run() {
        TraceLogger.begin("EcomImageMonitorHookerKt@ac24.sendImageHandlerOptEvent$1");
        try {
            // Arguments follow the builder's constructor order, not the field order, so each value
            // lands in its matching key.
            EventLogger.log(
                    "rd_tiktokec_image_handler_opt",
                    new ImageHandlerOptEventBuilder(bizScene, imageUrl,
                             isAsynchronous, success,
                            startToObtain, obtainToFinish, isBase64));
        } catch (Throwable e) {
            // Only throwables that ExceptionFilter deems ignorable are dropped; any other is
            // rethrown from run.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("EcomImageMonitorHookerKt@ac24.sendImageHandlerOptEvent$1");
    }
}
