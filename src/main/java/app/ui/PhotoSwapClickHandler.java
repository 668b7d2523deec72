/*
 * Handles the reveal button of a photo swap card. It hands the message, its picture template and
 * an Aweme built from the message to the host's photo click ability. Both the template holder and
 * the host come from one PhotoSwapAssem, which therefore must implement both roles.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListPhotoClickAbility;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.PhotoSwapAssem;

public final class PhotoSwapClickHandler implements PhotoSwapRevealListener {
    public final SessionInfo sessionInfo;
    public final MessageTemplateHolder templateHolder;
    public final PhotoSwapAssemHost host;

    public PhotoSwapClickHandler(SessionInfo sessionInfo,
            PhotoSwapAssem templateHolder,
            PhotoSwapAssem host) {
        this.sessionInfo = sessionInfo;
        this.templateHolder = templateHolder;
        this.host = host;
    }

    @Override
    public final void onPhotoSwapRevealButtonClicked() {
        ChatMessage4 message = this.templateHolder.getMsg();
        MessageListPhotoClickAbility ability = this.host.getPhotoClickAbility();
        // Without a photo click ability, the click does nothing.
        if (ability == null) {
            return;
        }

        BaseTemplate template = this.templateHolder.getTemplate();
        // Only picture card templates are handled; any other template type ignores the click.
        if (template instanceof PictureCardTemplate) {
            PictureCardTemplate pictureTemplate = (PictureCardTemplate) template;
            if (pictureTemplate != null) {
                // The session's masking setting is passed to toAweme, so the conversion follows
                // that session's choice.
                boolean shouldMask = this.sessionInfo.isMediaMsgMasking();
                Aweme aweme = MessageAwemeConverter.toAweme(message, shouldMask);
                ability.CC0(
                        this.host.getHostView(),
                        message,
                        pictureTemplate,
                        aweme
                );
            }
        }
    }
}
