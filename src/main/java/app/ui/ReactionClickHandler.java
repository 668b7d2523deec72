/*
 * Turns one reaction pick from the message long-press panel into its effects, in order. It sends a
 * click analytics event, works out the message's current reactions of the picked kind, and applies
 * either the pick or NoReaction through the panel owner's layout bridge. It then registers a view
 * listener with the reaction details and closes the reaction panel view and popup. A handled flag,
 * checked before and after locking the panel, limits each handler to its first pick.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge;
import com.ss.android.ugc.aweme.im.service.analytics.IMessageAnalyticsUtils;

import java.util.HashMap;
import java.util.List;

public final class ReactionClickHandler implements SelectListener {
    public final MessageLongPressPanel panel;
    public final SkeletonLayoutLongClickConfig config;
    /**
     * Starts false and is set only inside onSelect, never reset here, so later picks on the same
     * handler do nothing.
     */
    public boolean handled;

    public ReactionClickHandler(MessageLongPressPanel panel, SkeletonLayoutLongClickConfig config) {
        this.panel = panel;
        this.config = config;
    }

    /**
     * The flag is read once without the lock to skip later picks cheaply. It is read again under
     * the panel's monitor so that two callers that both passed the first read can't both run the
     * body.
     */
    @Override
    public final void onSelect(ReactionItem item) {
        if (this.handled) {
            return;
        }
        
        synchronized (this.panel) {
            if (this.handled) {
                return;
            }
            
            this.handled = true;
            
            MessageLongPressPanel longPressPanel = this.panel;
            String itemName = item.getDisplayName();
            // Chat type 3 is reported as a group chat; every other value is reported as not a
            // group.
            boolean isGroup = longPressPanel.conversation.getChatType() == 3;
            IMessageAnalyticsUtils.INSTANCE.getClass();
            IMessageAnalyticsUtils utils = IMessageAnalyticsHolder.getAnalyticsUtils();
            // Each analytics value defaults to an empty string when the utility, its result or the
            // info type is null.
            String messageTypeValue = "";
            if (utils != null) {
                String found = utils.getMessageType(this.config.message);
                if (found != null) {
                    messageTypeValue = found;
                }
            }
            
            String type = messageTypeValue;
            String infoType = "";
            utils = IMessageAnalyticsHolder.getAnalyticsUtils();
            if (utils != null) {
                AnalyticsInfo info = utils.getAnalyticsInfo(this.config.message, null);
                if (info != null) {
                    String infoValue = info.type;
                    if (infoValue != null) {
                        infoType = infoValue;
                    }
                }
            }
            
            String msgType = String.valueOf(this.config.message.getMsgType());
            String convId = this.config.message.getConversationId();
            String msgId = this.config.message.getUuid();
            ChatMessage message = this.config.message;
            utils = IMessageAnalyticsHolder.getAnalyticsUtils();
            // This recomputes the same message type as above for buildEventParams, which receives
            // false as its third argument here.
            String msg = "";
            if (utils != null) {
                msg = utils.getMessageType(this.config.message);
                if (msg == null) {
                    msg = "";
                }
            }
            
            // The item's display name serves as the event name, with "click" as the event kind.
            MessageAnalytics.trackMessageEvent(
                itemName,
                isGroup,
                type,
                infoType,
                msgType,
                "click",
                convId,
                msgId,
                longPressPanel.buildEventParams(message, msg, false));
            
            List reactions;
            // Only emoji and social avatar items have existing reactions looked up. Any other item
            // gets an empty list, so it is never treated as already present.
            if (item instanceof EmojiReaction) {
                reactions = ReactionListParser.collectEmojiReactions(this.config.message, this.panel.sourcePage);
            } else if (item instanceof SocialAvatarReaction) {
                reactions = ReactionListParser.collectSocialAvatarReactions(this.config.message, this.panel.sourcePage);
            } else {
                reactions = EmptyList.INSTANCE;
            }
            
            // Selecting a reaction that is already present clears it
            ReactionItem selected = reactions.contains(item) ? NoReaction.instance : item;
            
            // The bridge is looked up in the panel owner's scope. If none is registered, the
            // reaction is not applied, but the listener registration and the dismissals below
            // still run.
            SkeletonLayoutAssemblerBridge longPressService = AbilityRegistry.getAbility(
                    AbilityScope.fromOwner(this.panel.owner, null), SkeletonLayoutAssemblerBridge.class, null);
            if (longPressService != null) {
                longPressService.applyPayload(this.config.message, selected);
            }
            
            HashMap<String, String> eventParams = new HashMap<>();
            // The emoji_name parameter is added only for emoji reactions; other items register an
            // empty map.
            if (item instanceof EmojiReaction) {
                eventParams.put("emoji_name", ((EmojiReaction) item).name);
            }
            
            // The listener receives the item as picked, not the NoReaction that may have replaced
            // it, together with the reactions found earlier.
            ReactionUtils.registerViewListener(this.panel.conversation, this.config.message, item, reactions, this.panel.sourcePage, eventParams);
            
            // The reaction panel view, if still referenced, is told to handle the dismiss action
            // first. The popup is dismissed afterwards, and only when the panel reports an active
            // anchor.
            ViewRef<ReactionPanelView> ref = this.panel.reactionPanelRef;
            if (ref != null) {
                ReactionPanelView view = ref.get();
                if (view != null) {
                    view.handleAction(LongPressActionKey.DISMISS_SELECT_EMOJI_REACTION);
                }
            }
            
            if (this.panel.hasActiveAnchor()) {
                this.panel.dismissPopupWindow(LongPressActionKey.DISMISS_SELECT_EMOJI_REACTION);
            }
        }
    }
}
