/*
 * Picks the layout id and name from the linked-user count, and in some cases from the configured
 * layout mode. The mode is used only for team matches with commentary enabled and at least three
 * linked users. Modes 3 or 4 give id 2030, modes 30 or 40 give 2031, and everything else gives the
 * normal expand id. Slots are built from the given user ids, or from the default builder when none
 * are given. The scene-3 extra carries an offset of 16. The id choice is identical to
 * MixedModeLayout.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostLayoutExtra;

import java.util.List;

import kotlin.Pair;

import alrelin.linkmic.common.PosIdentity;

/**
 * 1vN 布局策略（scene=3）。
 * 根据布局模式选择 1vN、Nv1 或普通展开布局。
 */
public final class OneToManyLayout extends LayoutStrategy2 {

    public static final OneToManyLayout INSTANCE = new OneToManyLayout();

    public OneToManyLayout() {
        super(3);
    }

    @Override
    public final LayoutConfig6 buildLayout(List<Long> activeUsers) {
        Pair<String, String> idPair = null;

        int count = ServiceLocator7.getMultiHostService().getLinkedUsers().size();

        // Both conditions must hold; if either is false, the mode is never read.
        boolean ttlove = ServiceLocator7.getLiveMatchService().isCommentaryEnabled() && LayoutModeConfig.isTeamMatch();

        // Fewer than three linked users always get the normal expand pair.
        if (ttlove && count >= 3) {
            int layoutMode = LayoutModeConfig.getLayoutMode();

            if (layoutMode == 3 || layoutMode == 4) {
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("cohost_1vn_").append(count);
                idPair = new Pair<>(StringBuilderUtils.buildString(sb), "2030");
            } else if (layoutMode == 30 || layoutMode == 40) {
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("cohost_nv1_").append(count);
                // Example: mode 30 with 3 linked users gives name "cohost_nv1_3" and id "2031".
                idPair = new Pair<>(StringBuilderUtils.buildString(sb), "2031");
            } else {
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("cohost_normal_expand_").append(count);
                idPair = new Pair<>(StringBuilderUtils.buildString(sb), "200201");
            }
        } else {
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("cohost_normal_expand_").append(count);
            // Example: 2 linked users give "cohost_normal_expand_2" with id "200201".
            idPair = new Pair<>(StringBuilderUtils.buildString(sb), "200201");
        }

        List<LayoutSlotItem> layoutUsers = null;

        // When the helper reports activeUsers as empty, the default builder is used;
        // MixedModeLayout uses the multi-guest builder here instead.
        if (ViewUtils.isNotEmptyCollection(activeUsers)) {
            layoutUsers = LayoutExtraParser.buildLayoutUsersByIds(activeUsers);
        } else {
            layoutUsers = LayoutExtraParser.buildDefaultLayoutSlots();
        }

        String second = idPair.getSecond();
        String first = idPair.getFirst();

        CohostLayoutExtra layoutExtra = new CohostLayoutExtra();
        // This is the same offset as MixedModeLayout.
        int centerOffsetY = 16;
        layoutExtra.offsetY = centerOffsetY;
        int isZoomLayout = 0;
        layoutExtra.isZoomLayout = isZoomLayout;
        int scene = 3;
        layoutExtra.scene = scene;

        String serializeLayoutExtra = LayoutExtraParser.encodeLayoutExtra(layoutExtra);

        // The layout id (second) is passed before the name (first).
        InteractionRequest interactionRequest = new InteractionRequest(second, first, serializeLayoutExtra, 16);
        List<PosIdentity> posIdentities = LayoutExtraParser.buildStagePosIdentities(layoutUsers);

        return new LayoutConfig6(interactionRequest, layoutUsers, posIdentities);
    }
}
