/*
 * Builds a scene-9 layout config from the shared id pair and the multi-guest slot list, raised by
 * a vertical offset of 40. Scene, id source and slot source all match FixedSceneNineLayout.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostLayoutExtra;

import java.util.List;

import kotlin.Pair;

import alrelin.linkmic.common.PosIdentity;

/**
 * 固定场景Nine偏移布局策略（scene=9）。
 * centerOffsetY=40。
 */
public final class FixedSceneNineOffsetLayout extends LayoutStrategy2 {

    public static final FixedSceneNineOffsetLayout INSTANCE = new FixedSceneNineOffsetLayout();

    public FixedSceneNineOffsetLayout() {
        super(9);
    }

    @Override
    public final LayoutConfig6 buildLayout(List<Long> activeUsers) {
        Pair<String, String> idPair = LayoutExtraParser.getLayoutIdPair();

        List<LayoutSlotItem> layoutUsers = LayoutExtraParser.buildMultiGuestLayoutSlots();

        String second = idPair.getSecond();
        String first = idPair.getFirst();

        CohostLayoutExtra layoutExtra = new CohostLayoutExtra();
        // 40 is the only value that differs from FixedSceneNineLayout; both send scene 9.
        int centerOffsetY = 40;
        layoutExtra.offsetY = centerOffsetY;
        int isZoomLayout = 0;
        layoutExtra.isZoomLayout = isZoomLayout;
        int scene = 9;
        layoutExtra.scene = scene;

        String serializeLayoutExtra = LayoutExtraParser.encodeLayoutExtra(layoutExtra);

        // The layout id (second) is passed before the name (first).
        InteractionRequest interactionRequest = new InteractionRequest(second, first, serializeLayoutExtra, 16);
        List<PosIdentity> posIdentities = LayoutExtraParser.buildStagePosIdentities(layoutUsers);

        return new LayoutConfig6(interactionRequest, layoutUsers, posIdentities);
    }
}
