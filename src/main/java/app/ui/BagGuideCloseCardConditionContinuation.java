/*
 * Carries one suspended handleCloseCardCanShowCondition call on a NewUserBubbleWidget: the widget,
 * a label and the latest result. Each resumption calls that widget method again with this object,
 * between TraceLogger begin and end.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.bagicon.BagGuideTooltipWithoutAIController",
        f = "BagGuideTooltipWithoutAIController.kt",
        l = {167},
        m = "handleCloseCardCanShowCondition"
)
public final class BagGuideCloseCardConditionContinuation extends _03Yr {
    public final NewUserBubbleWidget widget;
    public int label;
    public Object result;

    public BagGuideCloseCardConditionContinuation(final NewUserBubbleWidget widget, final _03KS<? super BagGuideCloseCardConditionContinuation> continuation) {
        super((_03KS) continuation);
        this.widget = widget;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("BagGuideTooltipWithoutAIController@63d8.handleCloseCardCanShowCondition$1");
        this.result = result;
        // The sign bit is set after result is stored and before the call, so both are already
        // updated when this object is handed to the widget; the low 31 bits of label keep their
        // earlier value.
        this.label |= Integer.MIN_VALUE;
        final Object handleCloseCardCanShowCondition = this.widget.handleCloseCardCanShowCondition(this);
        TraceLogger.end("BagGuideTooltipWithoutAIController@63d8.handleCloseCardCanShowCondition$1");
        return handleCloseCardCanShowCondition;
    }
}
