/*
 * Inbox processor that decides which control a chat-list row shows on its right side and stores it
 * on the item. process reads the filter tab from the page context, gathers each supported row's
 * light interaction config, unread state, mute and block flags and camera status, then either
 * calls resolveRightOperationType or, for group rows, applies its own order. Rows of other types
 * are left unchanged, and init and release do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VOLightInteractionEntryConf;
import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VORightOperationType;
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

import java.util.List;

import kotlin.text.u;

public final class RightOperationProvider implements InboxProcessor {
    /**
     * Takes the first match in a fixed order: the spam tab gives an empty operation, then a light
     * interaction config wins, then camera users when the camera flag is set and the list is
     * non-empty, then the unread state if the chat is neither muted nor blocked, then the camera
     * icon, otherwise empty. Example: no config, camera flag on but no users, an unread state and
     * not muted gives a StateOperation.
     */
    public static VORightOperationType resolveRightOperationType(FilterTabType type, boolean showCameraIcon,
            VOLightInteractionEntryConf conf, String sessionId, UnreadViewState unreadViewState, boolean isMute,
            boolean isBlock, boolean hasCameraFlag, List cameraUsers) {
        if (type == FilterTabType.SPAM) {
            return EmptyOperation.INSTANCE;
        }
        if (conf != null) {
            String interactionName = conf.getInteractionName();
            // Reaching this branch means a say-hi entry will be shown, so its exposure is reported
            // for the session before the operation is returned.
            if (interactionName != null && u.LJJIII(interactionName, "say_hi", false)) {
                IMServiceProvider.getIMService(false).getImSayHiService().onSayHiEntryExposed(sessionId);
            }
            return new LightInteractionOperation(conf);
        }
        if (hasCameraFlag && cameraUsers != null && !cameraUsers.isEmpty()) {
            return CameraUsersOperation.INSTANCE;
        }
        if (unreadViewState != null && !isMute && !isBlock) {
            return new StateOperation(unreadViewState);
        }
        if (showCameraIcon) {
            return CameraOperation.INSTANCE;
        }
        return EmptyOperation.INSTANCE;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void process(ListItemData listItem, ChatPageContext pageContext, boolean forceUpdate) {
        boolean isConversationPage = pageContext instanceof ConversationPageKey;
        List<String> cameraUsers = null;
        ConversationPageKey pageKey;
        FilterTabType type;
        // Only a conversation page key carries a filter tab; any other context leaves type null,
        // so no spam check matches.
        if (isConversationPage && (pageKey = (ConversationPageKey) pageContext) != null) {
            type = pageKey.filterTabType;
        } else {
            type = null;
        }
        boolean isLightInteraction = listItem instanceof LightInteractionInboxVo;
        boolean defaultFlag = false;
        if (isLightInteraction) {
            LightInteractionInboxVo lightInteractionItem = (LightInteractionInboxVo) listItem;
            VOLightInteractionEntryConf lightInteractionEntryConf = lightInteractionItem.getLightInteractionEntryConf();
            String sessionId = lightInteractionItem.getExtra().getSessionId();
            UnreadViewState unreadViewState = lightInteractionItem.getUnreadViewState();
            boolean mute = lightInteractionItem.getExtra().isMute();
            boolean block = lightInteractionItem.getExtra().isBlock();
            lightInteractionItem.getExtra().isBlocked();
            ChatListCameraStatus cameraStatus = lightInteractionItem.getChatListCameraStatus();
            // A missing camera status means no camera icon, no camera flag and a null user list.
            boolean showCameraIcon = cameraStatus != null ? cameraStatus.showCameraIcon : false;
            ChatListCameraStatus cameraStatus1 = lightInteractionItem.getChatListCameraStatus();
            boolean hasCameraFlag = cameraStatus1 != null ? cameraStatus1.cameraEnabled : false;
            ChatListCameraStatus cameraStatus2 = lightInteractionItem.getChatListCameraStatus();
            lightInteractionItem.setRightOperationType(resolveRightOperationType(type, showCameraIcon, lightInteractionEntryConf, sessionId, unreadViewState, mute, block,
                    hasCameraFlag, cameraStatus2 != null ? cameraStatus2.cameraUsers : cameraUsers));
        } else {
            if (listItem instanceof GroupListItem) {
                GroupListItem groupItem = (GroupListItem) listItem;
                VOLightInteractionEntryConf lightInteractionEntryConf = groupItem.getLightInteractionEntryConf();
                boolean hasUnreadMention = groupItem.getExtra().getHasUnreadMention();
                boolean mute = groupItem.getExtra().isMute();
                UnreadViewState unreadViewState = groupItem.getUnreadViewState();
                ChatListCameraStatus cameraStatus = groupItem.getChatListCameraStatus();
                boolean showCameraIcon = cameraStatus != null ? cameraStatus.showCameraIcon : false;
                ChatListCameraStatus cameraStatus1 = groupItem.getChatListCameraStatus();
                boolean hasCameraFlag = cameraStatus1 != null ? cameraStatus1.cameraEnabled : false;
                ChatListCameraStatus cameraStatus2 = groupItem.getChatListCameraStatus();
                if (cameraStatus2 != null) {
                    cameraUsers = cameraStatus2.cameraUsers;
                }
                int spam;
                // For groups the spam tab does not end the choice early; it only rules out the
                // light interaction config and forces the downgraded flag to true.
                if (type == FilterTabType.SPAM) {
                    spam = 1;
                } else {
                    spam = 0;
                }
                // Group order: a config outside the spam tab, then an unread mention, then camera
                // users, then any unread state regardless of mute, then the camera icon, else
                // empty. Example: a group in the spam tab with a config and an unread mention gets
                // DowngradedOperation(true, state) even when it is not muted.
                groupItem.setRightOperationType(lightInteractionEntryConf != null && spam == 0
                        ? new LightInteractionOperation(lightInteractionEntryConf)
                        : hasUnreadMention ? new DowngradedOperation(mute || spam != 0 ? true : defaultFlag, unreadViewState)
                        : hasCameraFlag && cameraUsers != null && !cameraUsers.isEmpty() ? CameraUsersOperation.INSTANCE
                        : unreadViewState != null ? new StateOperation(unreadViewState) : showCameraIcon ? CameraOperation.INSTANCE : EmptyOperation.INSTANCE);
                return;
            }
            if (listItem instanceof BotChatListItem) {
                BotChatListItem botItem = (BotChatListItem) listItem;
                String sessionId = botItem.getExtra().getSessionId();
                UnreadViewState unreadViewState = botItem.getUnreadViewState();
                boolean mute = botItem.getExtra().isMute();
                boolean block = botItem.getExtra().isBlock();
                botItem.getExtra().isBlocked();
                // Bot rows never pass a config or camera input, so they get the unread state when
                // outside the spam tab and neither muted nor blocked, otherwise empty.
                botItem.setRightOperationType(resolveRightOperationType(type, false, null, sessionId, unreadViewState, mute, block, false, null));
                return;
            }
        }
    }

    @Override
    public final void init() {
    }
}
