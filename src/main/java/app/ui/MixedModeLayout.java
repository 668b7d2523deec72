/*
 * Picks the layout id and name from the linked-user count, and in some cases from the configured
 * layout mode. The mode is used only for team matches with commentary enabled and at least three
 * linked users. Modes 3 or 4 give id 2030, modes 30 or 40 give 2031, and everything else gives the
 * normal expand id. Slots come from the multi-guest builder, and the scene-4 extra carries a
 * vertical offset of 16. The id choice matches OneToManyLayout; they differ in scene and slot
 * source.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostLayoutExtra;

import java.util.List;

import kotlin.Pair;

import alrelin.linkmic.common.PosIdentity;

/**
 * 混合模式布局策略（scene=4）。
 * 根据布局模式选择 1vN、Nv1 或普通展开布局。
 */
public final class MixedModeLayout extends LayoutStrategy2 {

    public static final MixedModeLayout INSTANCE = new MixedModeLayout();

    public MixedModeLayout() {
        super(4);
    }

    @Override
    public final LayoutConfig6 buildLayout(List<Long> activeUsers) {
        Pair<String, String> idPair = null;

        int count = ServiceLocator7.getMultiHostService().getLinkedUsers().size();

        // Both conditions must hold; if either is false, every count goes to the normal expand
        // pair.
        boolean ttlove = ServiceLocator7.getLiveMatchService().isCommentaryEnabled() && LayoutModeConfig.isTeamMatch();

        // Fewer than three linked users never get the 2030 or 2031 ids, whatever the mode.
        if (ttlove && count >= 3) {
            int layoutMode = LayoutModeConfig.getLayoutMode();

            if (layoutMode == 3 || layoutMode == 4) {
                StringBuilder sb = StringBuilderUtils.obtain();
                // Example: mode 4 with 5 linked users gives name "cohost_1vn_5" and id "2030".
                sb.append("cohost_1vn_").append(count);
                idPair = new Pair<>(StringBuilderUtils.buildString(sb), "2030");
            } else if (layoutMode == 30 || layoutMode == 40) {
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("cohost_nv1_").append(count);
                idPair = new Pair<>(StringBuilderUtils.buildString(sb), "2031");
            } else {
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("cohost_normal_expand_").append(count);
                idPair = new Pair<>(StringBuilderUtils.buildString(sb), "200201");
            }
        } else {
            // This is also reached with a count of 0, which gives "cohost_normal_expand_0".
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("cohost_normal_expand_").append(count);
            idPair = new Pair<>(StringBuilderUtils.buildString(sb), "200201");
        }

        List<LayoutSlotItem> layoutUsers = LayoutExtraParser.buildMultiGuestLayoutSlots();

        String second = idPair.getSecond();
        String first = idPair.getFirst();

        CohostLayoutExtra layoutExtra = new CohostLayoutExtra();
        // OneToManyLayout uses the same offset; most other strategies here use 0.
        int centerOffsetY = 16;
        layoutExtra.offsetY = centerOffsetY;
        int isZoomLayout = 0;
        layoutExtra.isZoomLayout = isZoomLayout;
        int scene = 4;
        layoutExtra.scene = scene;

        String serializeLayoutExtra = LayoutExtraParser.encodeLayoutExtra(layoutExtra);

        // The layout id (second) is passed before the name (first).
        InteractionRequest interactionRequest = new InteractionRequest(second, first, serializeLayoutExtra, 16);
        List<PosIdentity> posIdentities = LayoutExtraParser.buildStagePosIdentities(layoutUsers);

        return new LayoutConfig6(interactionRequest, layoutUsers, posIdentities);
    }
}
