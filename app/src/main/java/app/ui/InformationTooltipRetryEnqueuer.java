/*
 * Behaves exactly like the other information tooltip enqueuer, ignoring its argument and calling
 * GuideManager to enqueue an information tooltip, but under its own trace label.
 */
package app.ui;

public final class InformationTooltipRetryEnqueuer<T> implements Consumer2 {
    public static final InformationTooltipRetryEnqueuer INSTANCE = new InformationTooltipRetryEnqueuer<>();
    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("TooltipStandardManager@a4d5.enqueueInformationTooltipInternal$3");
        GuideManager.enqueueInformationTooltip();
        TraceLogger.end("TooltipStandardManager@a4d5.enqueueInformationTooltipInternal$3");
    }
}
