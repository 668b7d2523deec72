/*
 * Chooses a layout id and name from the number of linked users and, when an anchor user id is set,
 * from that anchor's content position type. It then pairs them with the multi-guest slot list and
 * a scene-1 extra. Portrait and landscape positions map two, three or four linked users to their
 * own ids, and any other count leaves the id empty. Every other position type, and an anchor id of
 * 0, falls back to the normal expand id "200201".
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostLayoutExtra;

import java.util.List;

import kotlin.Pair;

import alrelin.linkmic.common.ContentPosition;
import alrelin.linkmic.common.PosIdentity;

/**
 * 按连麦人数自适应布局策略（scene=1）。
 * 根据在麦数量选择对应 layoutId，支持直/横屏细分。
 */
public final class ExpandByCountLayout extends LayoutStrategy2 {

    public static final ExpandByCountLayout INSTANCE = new ExpandByCountLayout();

    public ExpandByCountLayout() {
        // Scene 1 is also used by FixedSceneOneLayout, which differs in how it picks ids and
        // slots.
        super(1);
    }

    @Override
    public final LayoutConfig6 buildLayout(List<Long> activeUsers) {
        Pair<String, String> idPair = null;

        // The linked-user count selects the id in both switch blocks and is embedded in the name.
        int count = ServiceLocator7.getMultiHostService().getLinkedUsers().size();
        long anchorUserId = ServiceLocator7.getMultiHostService().getAnchorUserId();

        // An anchor id of 0 skips the position lookup and goes straight to the normal expand pair.
        if (anchorUserId != 0L) {
            MatchUser matchUser = ServiceLocator7.getMultiHostService().getMatchUserById(anchorUserId);
            ContentPosition position = (matchUser != null) ? matchUser.contentPosition : null;
            // A missing match user or position is treated as UNKNOWN, which reaches the final else
            // branch.
            int posContentType = position != null ? position.contentType : ContentType.UNKNOWN.getType();

            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("getLayoutIdByPositionType posContentType = ").append(posContentType);
            sb.append(", linkedUserSize = ").append(count);
            // The log records both inputs of the decision, so the layout that was picked can be
            // traced.
            LogUtils20.logDebug("CoHostLayoutDataCenter", StringBuilderUtils.buildString(sb));

            if (posContentType == ContentType.LIVE_STUDIO_STREAM_PORTRAIT.getType()) {
                String layoutId = null;

                // Example: count 3 gives id "2008" and name "cohost_aux_3_hosts_portrait_4"; count
                // 5 gives an empty id and name "cohost_aux_5_hosts_portrait_6".
                switch (count) {
                    case 2:
                        layoutId = "2007";
                        break;
                    case 3:
                        layoutId = "2008";
                        break;
                    case 4:
                        layoutId = "2009";
                        break;
                    default:
                        break;
                }

                sb = StringBuilderUtils.obtain();
                sb.append("cohost_aux_").append(count).append("_hosts_portrait_").append(count + 1);
                // A count outside 2 to 4 leaves layoutId null, and it is replaced here with an
                // empty string, so the pair never holds null.
                idPair = new Pair<>(StringBuilderUtils.buildString(sb), layoutId != null ? layoutId : "");
            } else if (posContentType == ContentType.LIVE_STUDIO_STREAM_LANDSCAPE.getType()) {
                String layoutId = null;

                // This uses the same count mapping as portrait, with ids 2004 to 2006.
                switch (count) {
                    case 2:
                        layoutId = "2004";
                        break;
                    case 3:
                        layoutId = "2005";
                        break;
                    case 4:
                        layoutId = "2006";
                        break;
                    default:
                        break;
                }

                sb = StringBuilderUtils.obtain();
                sb.append("cohost_aux_").append(count).append("_hosts_landscape_").append(count + 1);
                idPair = new Pair<>(StringBuilderUtils.buildString(sb), layoutId != null ? layoutId : "");
            } else {
                sb = StringBuilderUtils.obtain();
                // Example: 4 linked users give "cohost_normal_expand_4" with id "200201".
                sb.append("cohost_normal_expand_").append(count);
                idPair = new Pair<>(StringBuilderUtils.buildString(sb), "200201");
            }
        } else {
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("cohost_normal_expand_").append(count);
            idPair = new Pair<>(StringBuilderUtils.buildString(sb), "200201");
        }

        // Slots come from the multi-guest builder whichever branch chose the ids.
        List<LayoutSlotItem> layoutUsers = LayoutExtraParser.buildMultiGuestLayoutSlots();

        String second = idPair.getSecond();
        String first = idPair.getFirst();

        CohostLayoutExtra layoutExtra = new CohostLayoutExtra();
        int centerOffsetY = 0;
        layoutExtra.offsetY = centerOffsetY;
        int isZoomLayout = 0;
        layoutExtra.isZoomLayout = isZoomLayout;
        int scene = 1;
        layoutExtra.scene = scene;

        String serializeLayoutExtra = LayoutExtraParser.encodeLayoutExtra(layoutExtra);

        // The layout id is passed before the name, the reverse of the pair's order.
        InteractionRequest interactionRequest = new InteractionRequest(second, first, serializeLayoutExtra, 16);
        List<PosIdentity> posIdentities = LayoutExtraParser.buildStagePosIdentities(layoutUsers);

        return new LayoutConfig6(interactionRequest, layoutUsers, posIdentities);
    }
}
