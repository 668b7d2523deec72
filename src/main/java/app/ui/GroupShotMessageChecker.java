/*
 * Shows the group shot banner only for a message that has one of two message types, comes from
 * another user, passes the camera entrance check for its conversation and parses to a template
 * that has a group shot template id.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;

public final class GroupShotMessageChecker {

    public static final boolean shouldShowGroupShotBanner(Message2 message, int entranceType) {
        if (message.getMsgType() != 1809 && message.getMsgType() != 1802) {
            return false;
        }
        if (MessageUtils.isSelfSent(message)) {
            return false;
        }
        if (!CameraEntranceServiceProxy.proxy.canShowEntrance(entranceType, message.getConversationId(), true)) {
            return false;
        }
        BaseTemplate baseTemplateParse = TemplateParser.parse(message);
        return (baseTemplateParse != null ? GroupShotCardHelper.getGroupShotTemplateId(baseTemplateParse) : null) != null;
    }
}
