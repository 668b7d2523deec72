/*
 * Starts a layout animation once a layout lookup completes. With no layout found, it logs the
 * missing layout id and stops. Otherwise it mixes the current regions at screen size and builds
 * fixed-canvas items at 1080 width when both the link mic and the caller allow it and a
 * fixed-canvas layout exists. It then applies the found layout and asks the link mic to update
 * user positions. A LinkMicLayoutAnimationListener built from the shared screen size and item refs
 * finishes the work after that update.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class LinkMicLayoutAnimationTask implements LayoutListener5 {
    public final JSONObject $additionalBizData;
    public final JSONObject $additionalBizDataEx;
    public final Function0<Unit> $finishBlock;
    public final String $newFinishBizEventKey;
    public final String $newFinishBizEventValue;
    public final boolean $needFixedCanvas;
    public final List<LinkUser> $usersSortedByIndex;
    /**
     * Layout id that was searched for; it is used only in the not-found log message.
     */
    public final String $withLayoutId;
    public final AdjustHost $this_startLayoutAnimation;

    @Override
    public final void onLayoutFound(Layout layout) {
        // A null layout means the lookup failed. Nothing is applied and finishBlock is never
        // invoked on this path.
        if (layout == null) {
            Logger2.iWithDefaults(12, this.$this_startLayoutAnimation.getLogTag(2125),
                    StringBuilderPool.release(StringBuilderPool.acquire().append(this.$this_startLayoutAnimation.getName())
                    .append(":startLayoutAnimation, dsl not found, layoutId=").append(this.$withLayoutId)), null, null);
            return;
        }
        // These regions are snapshotted before applyLayout and become the listener's pre-update
        // region list. The caller's LinkUser list goes to updateUserPositions instead.
        List<MixStreamRegion> usersSorted = this.$this_startLayoutAnimation.linkContext.linkMic.getSortedRegions();
        ValueRef objectRef = new ValueRef<>();
        objectRef.element = this.$this_startLayoutAnimation.linkContext.linkMic.getScreenSize();
        // The mix string is discarded here. The listener re-reads the screen size and mixes again
        // after positions update.
        this.$this_startLayoutAnimation.getMixStreamHelper().mixStream(((Number) ((Pair) objectRef.element).getFirst()).intValue(), ((Number) ((Pair) objectRef.element).getSecond()).intValue(), usersSorted);
        ValueRef objectRef2 = new ValueRef<>();
        boolean fixedCanvasEnabled = this.$this_startLayoutAnimation.linkContext.linkMic.isFixedCanvasEnabled();
        // Both the link mic's fixed-canvas setting and the caller's flag must be true before any
        // fixed-canvas work is done.
        if (fixedCanvasEnabled && this.$needFixedCanvas) {
            Layout fixedCanvasLayout = this.$this_startLayoutAnimation.getLayoutProvider().getLayout(true);
            // If no fixed-canvas layout is available, objectRef2 stays null and the listener
            // receives false for needFixedCanvas.
            if (fixedCanvasLayout != null) {
                List<MixStreamRegion> usersSorted2 = this.$this_startLayoutAnimation.linkContext.linkMic.getSortedRegions();
                // Height is 1080 divided by the fixed-canvas ratio, truncated to int. For example,
                // a ratio of 1.0 gives a 1080 by 1080 canvas.
                this.$this_startLayoutAnimation.getMixStreamHelper().mixStream(1080, (int) (1080 / fixedCanvasLayout.getViewForCanvas().getRatio()), usersSorted2);
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(usersSorted2, 10));
                for (MixStreamRegion it : usersSorted2) {
                    float f = (float) it.positionX;
                    float f2 = (float) it.positionY;
                    float f3 = (float) it.width;
                    float f4 = (float) it.height;
                    int zOrder = it.zOrder;
                    int type = it.type;
                    String streamId = it.streamId;
                    arrayList.add(new LayoutItem2(streamId, f, f2, f3, f4, zOrder, type));
                }
                // The element is assigned only after the full list is built, so a non-null value
                // always holds one item per region.
                objectRef2.element = arrayList;
            }
        }
        // Called after both region snapshots are taken, so the lists above are read before this
        // layout is applied.
        AdjustHost.applyLayout(this.$this_startLayoutAnimation, layout, "startLayoutAnimation", false, false, false, false, true, null, 156);
        AdjustHost adjustHost = this.$this_startLayoutAnimation;
        // The listener's needFixedCanvas flag is true only when fixed-canvas items were built, along
        // with the same screen size and item refs.
        adjustHost.linkContext.linkMic.updateUserPositions(this.$usersSortedByIndex, new LinkMicLayoutAnimationListener(adjustHost, objectRef, objectRef2.element != null, layout, this.$newFinishBizEventKey, this.$newFinishBizEventValue, usersSorted, objectRef2, this.$additionalBizData, this.$additionalBizDataEx, this.$finishBlock));
    }

    /**
     * The list parameter holds LinkUser entries, which are passed to updateUserPositions rather
     * than to the listener.
     */
    public LinkMicLayoutAnimationTask(AdjustHost adjustHost, String str, boolean z, List<LinkUser> list, String str2, String str3, JSONObject jSONObject, JSONObject jSONObject2, Function0<Unit> function0) {
        this.$this_startLayoutAnimation = adjustHost;
        this.$withLayoutId = str;
        this.$needFixedCanvas = z;
        this.$usersSortedByIndex = list;
        this.$newFinishBizEventKey = str2;
        this.$newFinishBizEventValue = str3;
        this.$additionalBizData = jSONObject;
        this.$additionalBizDataEx = jSONObject2;
        this.$finishBlock = function0;
    }
}
