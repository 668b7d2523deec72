/*
 * Builds a scene-13 layout config from the shared id pair and the default slot list, with no
 * offset and zoom off. It matches FixedSceneTwelveLayout except for scene and offset.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostLayoutExtra;

import java.util.List;

import kotlin.Pair;

import alrelin.linkmic.common.PosIdentity;

/**
 * 固定场景Thirteen布局策略（scene=13）。
 */
public final class FixedSceneThirteenLayout extends LayoutStrategy2 {

    public static final FixedSceneThirteenLayout INSTANCE = new FixedSceneThirteenLayout();

    public FixedSceneThirteenLayout() {
        super(13);
    }

    @Override
    public final LayoutConfig6 buildLayout(List<Long> activeUsers) {
        Pair<String, String> idPair = LayoutExtraParser.getLayoutIdPair();

        // Slots come from the default builder, not the multi-guest one used by the scene-9
        // strategies.
        List<LayoutSlotItem> layoutUsers = LayoutExtraParser.buildDefaultLayoutSlots();

        String second = idPair.getSecond();
        String first = idPair.getFirst();

        CohostLayoutExtra layoutExtra = new CohostLayoutExtra();
        int centerOffsetY = 0;
        layoutExtra.offsetY = centerOffsetY;
        int isZoomLayout = 0;
        layoutExtra.isZoomLayout = isZoomLayout;
        int scene = 13;
        // This scene number matches the value given to the base constructor.
        layoutExtra.scene = scene;

        String serializeLayoutExtra = LayoutExtraParser.encodeLayoutExtra(layoutExtra);

        // The layout id (second) is passed before the name (first).
        InteractionRequest interactionRequest = new InteractionRequest(second, first, serializeLayoutExtra, 16);
        List<PosIdentity> posIdentities = LayoutExtraParser.buildStagePosIdentities(layoutUsers);

        return new LayoutConfig6(interactionRequest, layoutUsers, posIdentities);
    }
}
