/*
 * Static checks that decide whether a direct message may show a live reaction or be used for a
 * sticker. They combine settings, experiments, chat type and message content.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.content.TextContent;
import com.ss.android.ugc.aweme.im.message.content.adapter.BaseContentParserKt;
import com.ss.android.ugc.aweme.im.service.risky.IDMRiskyKeywordsService;

public final class DMStickerPolicy {

    /**
     * Returns false early if the setting is not exactly 1, the experiment is off, the message is
     * self-sent, the chat is neither single nor a config-enabled group, or the feature status is
     * DISABLED or HIDE. Only after all that do message types 1802, 1803 and 1809 pass.
     */
    public static boolean isLiveReactionEnabled(Message message, SessionInfo sessionInfo, FeatureStatus featureStatus) {
        SettingsProvider sp = SettingsProvider.getPrimaryProvider();
        int enable = sp.getInt(31744, 0, "im_live_reaction_mvp", true);
        if (enable != 1) return false;
        if (!DmCameraExperiment.isEnabled()) return false;
        if (MessageUtils.isSelfSent(message)) return false;

        boolean isSingleChat = sessionInfo.isSingleChat();
        // isEnabledFor is consulted for every chat, single or not, before isGroupChat is checked.
        boolean groupEnabled = ConfigManager.getInstance().isEnabledFor(sessionInfo.getConversationId(), true) && sessionInfo.isGroupChat();
        if (!isSingleChat && !groupEnabled) return false;

        switch (featureStatus) {
            case FEATURE_STATUS_DISABLED:
            case FEATURE_STATUS_HIDE:
                return false;
            default:
                break;
        }
        int msgType = message.getMsgType();
        return (msgType == 1802 || msgType == 1803 || msgType == 1809) && !MessageUtils.isSelfSent(message);
    }

    /**
     * Only non-violative type 7 messages whose parsed text is non-blank qualify. A missing
     * risky-keywords service counts as not risky, and null parsed content gives false.
     */
    public static boolean isEligibleForSticker(Message message) {
        if (!MessageUtils.isViolative(message)) {
            IDMRiskyKeywordsService service = PluggableExtentionKt.pluggableSpiForReal(IDMRiskyKeywordsService.class);
            if (service == null || !service.checkRisky(message, false)) {
                switch (message.getMsgType()) {
                    case 7:
                        TextContent textContent = (TextContent) BaseContentParserKt.getOrParseJsonContent(message);
                        return (textContent != null && !TextChecker.isBlank(textContent.getText())) ? true : false;
                    default:
                        return false;
                }
            }
        }
        return false;
    }
}
