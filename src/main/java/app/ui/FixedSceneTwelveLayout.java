/*
 * Builds a scene-12 layout config from the shared id pair and the default slot list, with a
 * vertical offset of 40 and zoom off. It differs from FixedSceneThirteenLayout only in scene and
 * offset.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostLayoutExtra;

import java.util.List;

import kotlin.Pair;

import alrelin.linkmic.common.PosIdentity;

/**
 * 固定场景Twelve布局策略（scene=12）。
 * centerOffsetY=40。
 */
public final class FixedSceneTwelveLayout extends LayoutStrategy2 {

    public static final FixedSceneTwelveLayout INSTANCE = new FixedSceneTwelveLayout();

    public FixedSceneTwelveLayout() {
        super(12);
    }

    @Override
    public final LayoutConfig6 buildLayout(List<Long> activeUsers) {
        Pair<String, String> idPair = LayoutExtraParser.getLayoutIdPair();

        // Slots come from the default builder, not from user ids.
        List<LayoutSlotItem> layoutUsers = LayoutExtraParser.buildDefaultLayoutSlots();

        String second = idPair.getSecond();
        String first = idPair.getFirst();

        CohostLayoutExtra layoutExtra = new CohostLayoutExtra();
        // 40 matches the scene-9 offset variant; scene 13 uses 0.
        int centerOffsetY = 40;
        layoutExtra.offsetY = centerOffsetY;
        int isZoomLayout = 0;
        layoutExtra.isZoomLayout = isZoomLayout;
        int scene = 12;
        layoutExtra.scene = scene;

        String serializeLayoutExtra = LayoutExtraParser.encodeLayoutExtra(layoutExtra);

        // The layout id (second) is passed before the name (first).
        InteractionRequest interactionRequest = new InteractionRequest(second, first, serializeLayoutExtra, 16);
        List<PosIdentity> posIdentities = LayoutExtraParser.buildStagePosIdentities(layoutUsers);

        return new LayoutConfig6(interactionRequest, layoutUsers, posIdentities);
    }
}
