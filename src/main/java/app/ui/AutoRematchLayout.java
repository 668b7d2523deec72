/*
 * Builds a two-slot layout config from the current link session. The first slot holds the room
 * owner. It is identified by link-mic id when the owner is found in the session's user list, and
 * by the owner's user id otherwise. The second slot is a fixed empty placeholder. A settings check
 * picks the layout id, and it goes with a fixed name and an encoded scene-2 extra into an
 * InteractionRequest. The whole config is tagged for UI rendering.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostLayoutExtra;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestFloatLayoutStyleMapSettings;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import alrelin.linkmic.common.PosIdentity;

/**
 * 自动再匹配布局策略（scene=2）。
 * 构建单槽位 + 空槽位布局，用于快速配对再匹配场景。
 */
public final class AutoRematchLayout extends LayoutStrategy2 {

    public static final AutoRematchLayout INSTANCE = new AutoRematchLayout();

    public AutoRematchLayout() {
        // The number given to the base class equals the scene written into the extra below.
        super(2);
    }

    @Override
    public final LayoutConfig6 buildLayout(List<Long> activeUsers) {
        Pair<String, String> idPair = null;

        MultiGuestFloatLayoutStyleMapSettings settings = MultiGuestFloatLayoutStyleMapSettings.INSTANCE;
        // The "_21" id is used only when the float-layout setting is enabled and its stream ratio
        // returns 1; every other combination gives "1011".
        String layoutId = (settings.isEnable() && settings.getTTLHStreamRatio() == 1) ? "1011_21" : "1011";

        // The pair holds (name, layout id); the request below reads them back in the opposite
        // order.
        idPair = new Pair<>("cohost_auto_rematch_expand_2", layoutId);

        List<LayoutSlotItem> layoutUsers = new ArrayList<>();

        DataChannelGlobal dataChannel = DataChannelGlobal.LLILLJJLI;
        Object currentRoom = ViewUtils.getCurrentRoom();
        // The owner id is matched against the link users below, and it doubles as the fallback
        // value for the first slot.
        long currentUserId = CompetitionUtils.getOwnerId(currentRoom);

        String mLinkMicId = null;

        // A null session or a null user list skips the lookup and leaves mLinkMicId null, which
        // leads to the type-3 branch below.
        LinkSession linkSession = ServiceLocator7.getMultiHostService().getLinkSession();

        if (linkSession != null) {
            List<LinkUser> linkUsers = linkSession.getLinkUsers();

            if (linkUsers != null) {

                LinkUser currentLinkUser = null;

                Iterator<LinkUser> iterator = linkUsers.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    Object element = iterator.next();
                    Long itemUserId = ((LinkUser)element).getUserId();
                    // Null user ids are skipped before unboxing, so they can't throw here; the
                    // first matching user wins.
                    if (itemUserId != null && itemUserId == currentUserId) {
                        currentLinkUser = (LinkUser)element;
                        break;
                    }
                }

                if (currentLinkUser != null) {
                    mLinkMicId = currentLinkUser.getLinkMicId();
                }
            }
        }

        int posType = 1;
        // Example: an owner found with link-mic id "abc" gives type 1 and value "abc"; an owner
        // not found, or found with an empty id, gives type 3 and the owner id as a decimal string.
        if (StringUtils10.isNotEmpty(mLinkMicId)) {
            posType = 1;
            if (mLinkMicId == null) {
                mLinkMicId = String.valueOf(currentUserId);
            }
        } else {
            posType = 3;
            mLinkMicId = String.valueOf(currentUserId);
        }

        PosIdentity posIdentity = null;

        posIdentity = new PosIdentity();
        posIdentity.type = posType;
        posIdentity.value = mLinkMicId;

        long slotId = 1L;

        // Slot ids start at 1, and the placeholder below takes 2; both slots pass 24 as the last
        // argument.
        LayoutSlot layoutSlot = new LayoutSlot(slotId, posIdentity, null, 24);
        LayoutSlotItem userWrapper = new LayoutSlotItem(layoutSlot, null);
        layoutUsers.add(userWrapper);

        slotId = 2L;

        PosIdentity posIdentity1 = new PosIdentity();
        posIdentity1.type = 0;
        // The placeholder uses type 0 with a fixed marker value instead of a user identity.
        posIdentity1.value = "empty_slot_quick_pair_rematch";

        LayoutSlot layoutSlot1 = new LayoutSlot(slotId, posIdentity1, null, 24);
        LayoutSlotItem userWrapper1 = new LayoutSlotItem(layoutSlot1, null);
        layoutUsers.add(userWrapper1);

        InteractionRequest interactionRequest = null;

        String second = idPair.getSecond();
        String first = idPair.getFirst();

        CohostLayoutExtra layoutExtra = new CohostLayoutExtra();
        int centerOffsetY = 0;
        layoutExtra.offsetY = centerOffsetY;
        int isZoomLayout = 0;
        layoutExtra.isZoomLayout = isZoomLayout;
        int scene = 2;
        layoutExtra.scene = scene;

        String serializeLayoutExtra = LayoutExtraParser.encodeLayoutExtra(layoutExtra);

        // The layout id (second) is passed before the name (first).
        interactionRequest = new InteractionRequest(second, first, serializeLayoutExtra, 16);
        List<PosIdentity> posIdentities = LayoutExtraParser.buildStagePosIdentities(layoutUsers);

        // Of the strategies here, only this one passes ConsumerType.UI_RENDER as a fourth
        // argument.
        return new LayoutConfig6(interactionRequest, layoutUsers, posIdentities, ConsumerType.UI_RENDER);
    }
}
