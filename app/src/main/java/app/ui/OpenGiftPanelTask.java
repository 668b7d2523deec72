/*
 * Singleton runnable that posts a new gift-panel event to the default event bus inside a trace
 * span. It swallows throwables the exception filter marks as ignorable and rethrows all others.
 */
package app.ui;

public final class OpenGiftPanelTask implements Runnable {
    public static final OpenGiftPanelTask INSTANCE = new OpenGiftPanelTask();

    @Override
    public final void run() {
        TraceLogger.begin("OpenGiftPanelMethod@bee8.handle$2");
        try {
            EventBus10.getDefault().post(new GiftPanelOpener2());
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("OpenGiftPanelMethod@bee8.handle$2");
    }
}
