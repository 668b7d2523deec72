/*
 * Stateless singleton consumer that ignores its argument and starts the ecom presenter's bubble
 * session. The call is wrapped in begin and end trace markers with the same label, so they form
 * one span.
 */
package app.ui;

public final class BubbleSessionConsumer<T> implements Consumer2 {
    public static final BubbleSessionConsumer INSTANCE = new BubbleSessionConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("VisualSearchChainedBubbleManager@dd44.startSbpBubbleSession$1");
        EcomPresenter.INSTANCE.getClass();
        EcomPresenter.startBubbleSession();
        TraceLogger.end("VisualSearchChainedBubbleManager@dd44.startSbpBubbleSession$1");
    }
}
