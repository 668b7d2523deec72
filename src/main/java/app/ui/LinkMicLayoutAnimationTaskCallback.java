/*
 * Two-argument function that finishes a layout animation from a pipeline result. The first
 * argument is a task id number and the second is a LayoutPipelineResult. It builds layout items
 * from the result and logs the task id, layout key, effect key, and effect value. It then calls
 * finishLayoutAnimation with the earlier items and the new ones, passing null for the region lists
 * and mix stream.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class LinkMicLayoutAnimationTaskCallback extends ArityLambda implements Function2 {
    public final JSONObject $additionalBizData;
    public final JSONObject $additionalBizDataEx;
    public final ValueRef<List<LayoutItem2>> $layoutItems;
    public final String $newFinishBizEventKey;
    public final String $newFinishBizEventValue;
    public final InteractionRequest $spanIdFromTraceManager;
    public final LayoutAnimationManager this$0;

    public LinkMicLayoutAnimationTaskCallback(InteractionRequest interactionRequest, LayoutAnimationManager layoutAnimationManager, String str, String str2, ValueRef<List<LayoutItem2>> objectRef, JSONObject jSONObject, JSONObject jSONObject2) {
        super(2);
        this.this$0 = layoutAnimationManager;
        this.$spanIdFromTraceManager = interactionRequest;
        this.$newFinishBizEventKey = str;
        this.$newFinishBizEventValue = str2;
        this.$layoutItems = objectRef;
        this.$additionalBizData = jSONObject;
        this.$additionalBizDataEx = jSONObject2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The casts throw ClassCastException if the arguments are not a Number and a
        // LayoutPipelineResult.
        long longValue = ((Number) o).longValue();
        LayoutPipelineResult layoutPipelineResult = (LayoutPipelineResult) o1;
        this.this$0.getClass();
        List layoutItems = LayoutAnimationManager.buildLayoutItems(layoutPipelineResult);
        Logger3.log("LayoutAnimationManager",
                StringBuilderPool.release(StringBuilderPool.acquire().append("task invoke, layout animation task[").append(longValue)
                .append("] start, layoutKey:").append(this.$spanIdFromTraceManager.layoutKey).append(", effectId:").append(this.$newFinishBizEventKey)
                .append(", effectResPath:").append(this.$newFinishBizEventValue)));
        // layoutItems.element is read at invoke time, so it holds whatever was last stored in the
        // shared ref. The freshly built items take the fixed-canvas slot.
        this.this$0.linkMic.finishLayoutAnimation(this.$newFinishBizEventKey, this.$newFinishBizEventValue, null, this.$layoutItems.element, null, layoutItems, null, this.$additionalBizData, this.$additionalBizDataEx);
        return Unit.INSTANCE;
    }
}
