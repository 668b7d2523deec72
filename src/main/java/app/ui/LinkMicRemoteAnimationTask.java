/*
 * Three-argument function that finishes a remote layout animation, reading only its first
 * argument, a task id. After logging, it mixes the sorted regions at the layout holder's canvas
 * resolution, but only when the manager's link session is a LinkMicAnimationHolder with a layout
 * holder. It then calls finishLayoutAnimation with the regions ref, the sorted regions, and the
 * mix string, or with null for both of the last two when no layout holder is present.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

public final class LinkMicRemoteAnimationTask extends ArityLambda implements TriFunction {
    public final JSONObject $additionalBizData;
    public final JSONObject $additionalBizDataEx;
    public final String $newFinishBizEventKey;
    public final String $newFinishBizEventValue;
    public final ValueRef<List<MixStreamRegion>> $regions;
    public final InteractionRequest hostMessage;
    public final LayoutAnimationManager this$0;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // The second and third arguments, canvas resolution and region infos from
        // LinkMicTimedTask, are not read here.
        long longValue = ((Number) o).longValue();
        Logger3.log("LayoutAnimationManager",
                StringBuilderPool.release(StringBuilderPool.acquire().append("task invoke, remote layout animation task[").append(longValue)
                .append("] start, layoutKey:").append(this.hostMessage.layoutKey).append(", effectId:").append(this.$newFinishBizEventKey)
                .append(", effectResPath:").append(this.$newFinishBizEventValue)));
        LinkSession linkSession = this.this$0.linkSession;
        boolean isAnimationHolder = linkSession instanceof LinkMicAnimationHolder;
        String str = null;
        LayoutHolder layoutHolder;
        List<MixStreamRegion> list2;
        // The layout holder is assigned inside the condition. When the session is not an animation
        // holder, or it has no layout holder, the else branch leaves both the regions and the mix
        // string null.
        if (isAnimationHolder && (layoutHolder = ((LinkMicAnimationHolder) linkSession).getLayoutHolder()) != null) {
            LayoutAnimationManager layoutAnimationManager = this.this$0;
            LinkMicLayoutCanvasResolution resolution = layoutHolder.getLayoutConfig().canvasResolution;
            // Canvas width and height are truncated to int, so a width of 720.9 becomes 720.
            int i = (int) resolution.width;
            int i2 = (int) resolution.height;
            list2 = layoutAnimationManager.linkMic.getSortedRegions();
            str = layoutHolder.mixStream(i, i2, list2);
        } else {
            list2 = null;
        }
        // $regions.element is read at invoke time and takes the pre-update regions slot. The fresh
        // regions and mix string go in the later slots.
        this.this$0.linkMic.finishLayoutAnimation(this.$newFinishBizEventKey, this.$newFinishBizEventValue, this.$regions.element, null, list2, null, str, this.$additionalBizData, this.$additionalBizDataEx);
        return Unit.INSTANCE;
    }

    public LinkMicRemoteAnimationTask(InteractionRequest interactionRequest, LayoutAnimationManager layoutAnimationManager, String str, String str2, ValueRef<List<MixStreamRegion>> objectRef, JSONObject jSONObject, JSONObject jSONObject2) {
        super(3);
        this.hostMessage = interactionRequest;
        this.this$0 = layoutAnimationManager;
        this.$newFinishBizEventKey = str;
        this.$newFinishBizEventValue = str2;
        this.$regions = objectRef;
        this.$additionalBizData = jSONObject;
        this.$additionalBizDataEx = jSONObject2;
    }
}
