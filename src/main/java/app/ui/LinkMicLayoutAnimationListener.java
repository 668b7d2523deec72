/*
 * Finishes a layout animation once the link mic reports that user positions have been updated, and
 * ignores every other listener event. On that callback it re-reads the screen size and sorted
 * regions and mixes a stream description at screen size. When needFixedCanvas is set, it also
 * builds fixed-canvas items on a 1080-wide canvas. It then passes all of this to
 * finishLayoutAnimation and runs the optional finish block. The screenSize and localLayoutItems
 * refs are shared with the creating LinkMicLayoutAnimationTask, so values are read from them at
 * callback time.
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

public final class LinkMicLayoutAnimationListener implements CohostListener4 {
    public final Layout $dsl;
    public final Function0<Unit> $finishBlock;
    /**
     * Ref filled by the creating task with fixed-canvas items built before the layout was applied.
     * Its element is read only when onPositionsUpdated runs, and it may be null.
     */
    public final ValueRef<List<LayoutItem2>> $localLayoutItems;
    public final String $newFinishBizEventKey;
    public final String $newFinishBizEventValue;
    /**
     * Width is read from the pair's first value and height from its second. This ref is
     * overwritten in onPositionsUpdated before it is used.
     */
    public final ValueRef<Pair<Integer, Integer>> $screenSize;
    public final AdjustHost $this_startLayoutAnimation;
    public final JSONObject $additionalBizData;
    public final JSONObject $additionalBizDataEx;
    /**
     * Region list captured by the creating task before it applied the layout, and passed through
     * unchanged to finishLayoutAnimation.
     */
    public final List<MixStreamRegion> $usersSortedByIndex;
    /**
     * When true, a second mix pass on a fixed 1080-wide canvas builds the item list. When false,
     * null is passed in that slot.
     */
    public final boolean $needFixedCanvas;

    @Override
    public final void onCrossUsersChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public final void onDataCleared() {
    }

    @Override
    public final void onLinkStateChanged(int i, CustomLinkTypeInfo customLinkTypeInfo) {
    }

    @Override
    public final void onSeiUsersLoaded(List<LinkUser> list) {
    }

    @Override
    public final void onUserAdded(LinkUser linkUserData) {
    }

    @Override
    public final void onUsersRefreshed(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public final void onUsersRemoved(List<LinkUser> list) {
    }

    @Override
    public final void onUsersReplaced(List<LinkUser> list, List<LinkUser> list2) {
    }

    public LinkMicLayoutAnimationListener(AdjustHost adjustHost, ValueRef<Pair<Integer, Integer>> objectRef, boolean z, Layout layout, String str, String str2, List<MixStreamRegion> list, ValueRef<List<LayoutItem2>> objectRef2, JSONObject jSONObject, JSONObject jSONObject2, Function0<Unit> function0) {
        this.$this_startLayoutAnimation = adjustHost;
        this.$screenSize = objectRef;
        this.$needFixedCanvas = z;
        this.$dsl = layout;
        this.$newFinishBizEventKey = str;
        this.$newFinishBizEventValue = str2;
        this.$usersSortedByIndex = list;
        this.$localLayoutItems = objectRef2;
        this.$additionalBizData = jSONObject;
        this.$additionalBizDataEx = jSONObject2;
        this.$finishBlock = function0;
    }

    @Override
    public final void onPositionsUpdated() {
        Logger2 logger2 = Logger2.INSTANCE;
        String logTag = this.$this_startLayoutAnimation.getLogTag(2117);
        logger2.getClass();
        Logger2.d(logTag, "startLayoutAnimation, onLocalLinkedListDidUpdate", null, null);
        // Replaces the screen size stored in the shared ref with the size current at this
        // callback, so the mix below uses the updated size.
        this.$screenSize.element = this.$this_startLayoutAnimation.linkContext.linkMic.getScreenSize();
        List<MixStreamRegion> usersSorted = this.$this_startLayoutAnimation.linkContext.linkMic.getSortedRegions();
        // Regions are read again here, after the position update, and the resulting mix string is
        // handed to finishLayoutAnimation.
        String mixStream = this.$this_startLayoutAnimation.getMixStreamHelper().mixStream(this.$screenSize.element.getFirst().intValue(), this.$screenSize.element.getSecond().intValue(), usersSorted);
        ArrayList<LayoutItem2> list = null;
        if (this.$needFixedCanvas) {
            List<MixStreamRegion> usersSorted2 = this.$this_startLayoutAnimation.linkContext.linkMic.getSortedRegions();
            // The canvas height is 1080 divided by the layout canvas ratio, truncated to int. For
            // example, a ratio of 0.5625 gives 1920. The returned string is not kept, and the loop
            // reads usersSorted2 after this call.
            this.$this_startLayoutAnimation.getMixStreamHelper().mixStream(1080, (int) (1080 / this.$dsl.getViewForCanvas().getRatio()), usersSorted2);
            list = new ArrayList<>(CollectionUtils.sizeOrDefault(usersSorted2, 10));
            for (MixStreamRegion it : usersSorted2) {
                // Each region's position and size are converted to float, while stream id,
                // z-order, and type are copied as they are into one LayoutItem2 per region.
                float f = (float) it.positionX;
                float f2 = (float) it.positionY;
                float f3 = (float) it.width;
                float f4 = (float) it.height;
                int zOrder = it.zOrder;
                int type = it.type;
                String streamId = it.streamId;
                list.add(new LayoutItem2(streamId, f, f2, f3, f4, zOrder, type));
            }
        }
        // Passes the regions from before the update and the items from before the update alongside
        // the fresh regions, fixed-canvas items (or null), and mix string, plus both extra JSON
        // objects.
        this.$this_startLayoutAnimation.linkContext.linkMic.finishLayoutAnimation(this.$newFinishBizEventKey, this.$newFinishBizEventValue, this.$usersSortedByIndex, this.$localLayoutItems.element, usersSorted, list, mixStream, this.$additionalBizData, this.$additionalBizDataEx);
        Function0<Unit> function0 = this.$finishBlock;
        // The finish block is optional and runs only after finishLayoutAnimation has returned.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
