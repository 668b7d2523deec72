/*
 * Builds a scene-5 layout config. Its id pair comes from the stage-mode lookup. Its slots are
 * built from the given user ids, or from the multi-guest defaults when the list is empty. It is
 * the same as FixedSceneOneLayout apart from the scene number.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostLayoutExtra;

import java.util.List;

import kotlin.Pair;

import alrelin.linkmic.common.PosIdentity;

/**
 * 固定场景Five布局策略（scene=5）。
 */
public final class FixedSceneFiveLayout extends LayoutStrategy2 {

    public static final FixedSceneFiveLayout INSTANCE = new FixedSceneFiveLayout();

    public FixedSceneFiveLayout() {
        super(5);
    }

    @Override
    public final LayoutConfig6 buildLayout(List<Long> activeUsers) {
        Pair<String, String> idPair = LayoutExtraParser.getLayoutIdWithStageMode();

        List<LayoutSlotItem> layoutUsers = null;

        // When the helper reports activeUsers as empty, the slots come from the multi-guest
        // builder instead of from the ids.
        if (ViewUtils.isNotEmptyCollection(activeUsers)) {
            layoutUsers = LayoutExtraParser.buildLayoutUsersByIds(activeUsers);
        } else {
            layoutUsers = LayoutExtraParser.buildMultiGuestLayoutSlots();
        }

        String second = idPair.getSecond();
        String first = idPair.getFirst();

        CohostLayoutExtra layoutExtra = new CohostLayoutExtra();
        int centerOffsetY = 0;
        layoutExtra.offsetY = centerOffsetY;
        int isZoomLayout = 0;
        layoutExtra.isZoomLayout = isZoomLayout;
        int scene = 5;
        // This scene number matches the value given to the base constructor.
        layoutExtra.scene = scene;

        String serializeLayoutExtra = LayoutExtraParser.encodeLayoutExtra(layoutExtra);

        // The layout id (second) comes before the name (first).
        InteractionRequest interactionRequest = new InteractionRequest(second, first, serializeLayoutExtra, 16);
        List<PosIdentity> posIdentities = LayoutExtraParser.buildStagePosIdentities(layoutUsers);

        return new LayoutConfig6(interactionRequest, layoutUsers, posIdentities);
    }
}
