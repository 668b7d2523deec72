/*
 * Shared consumer passed second to subscribe in PerceptionPopupManager.showPopup; accept only
 * opens and closes a trace section and ignores its argument.
 */
package app.ui;

public final class PerceptionPopupResultConsumer<T> implements Consumer2 {

    public static final PerceptionPopupResultConsumer INSTANCE = new PerceptionPopupResultConsumer();

    @Override
    public final void accept(Object result) {
        TraceLogger.begin("PerceptionPopupManager@7045.checkPerceptionPopup$2");
        TraceLogger.end("PerceptionPopupManager@7045.checkPerceptionPopup$2");
    }
}
