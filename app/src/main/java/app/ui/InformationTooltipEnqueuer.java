/*
 * A shared stateless callback that ignores its argument and asks GuideManager to enqueue an
 * information tooltip, with the call wrapped in a begin/end trace section.
 */
package app.ui;

public final class InformationTooltipEnqueuer<T> implements Consumer2 {
    public static final InformationTooltipEnqueuer INSTANCE = new InformationTooltipEnqueuer<>();
    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("TooltipStandardManager@a4d5.enqueueInformationTooltipInternal$2");
        GuideManager.enqueueInformationTooltip();
        TraceLogger.end("TooltipStandardManager@a4d5.enqueueInformationTooltipInternal$2");
    }
}
