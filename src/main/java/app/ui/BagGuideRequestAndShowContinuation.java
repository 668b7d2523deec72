/*
 * Continuation state for a NewUserBubbleWidget's requestAndShow: the widget, a label and the last
 * result. Each resumption calls requestAndShow again with this object and passes its return value
 * straight back.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.bagicon.BagGuideTooltipWithoutAIController",
        f = "BagGuideTooltipWithoutAIController.kt",
        l = {191},
        m = "requestAndShow"
)
public final class BagGuideRequestAndShowContinuation extends _03Yr {
    public final NewUserBubbleWidget widget;
    public int label;
    public Object result;

    public BagGuideRequestAndShowContinuation(final NewUserBubbleWidget widget, final _03KS<? super BagGuideRequestAndShowContinuation> continuation) {
        super((_03KS) continuation);
        this.widget = widget;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("BagGuideTooltipWithoutAIController@63d8.requestAndShow$1");
        this.result = result;
        // Only the top bit of label changes here, and the lower bits keep their previous value;
        // for example, 2 turns into 0x80000002.
        this.label |= Integer.MIN_VALUE;
        final Object requestAndShow = this.widget.requestAndShow(this);
        TraceLogger.end("BagGuideTooltipWithoutAIController@63d8.requestAndShow$1");
        return requestAndShow;
    }
}
