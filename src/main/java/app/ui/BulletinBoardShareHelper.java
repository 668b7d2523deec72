/*
 * Shares a bulletin board invite by decoding the board's template content, wrapping it in a
 * message-sending task that carries the entry source and board id, and handing the resulting share
 * package to ShareServiceHolder's shared instance. Nothing is shared when the template cannot be
 * decoded.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask;
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinBoardInviteSharePackage;
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinBoardShareConfiguration;
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinShareModel;

import java.util.Map;

import kotlin.Pair;

public final class BulletinBoardShareHelper {
    public static void shareBulletinInvite(BulletinShareModel shareModel, HostActivity activity, String enterFrom, String enterMethod) {
        // The board id travels as from_bb_channel_id and is serialized to JSON for the
        // send-message event.
        Map extra = MapUtils.mapOfPair(new Pair<>("from_bb_channel_id", shareModel.bulletinId));
        BaseTemplate decodeTemplate = TemplateDecoder.decodeTemplate(2000, shareModel.contentPb);
        // A null template ends the call silently, and no share package is built.
        if (decodeTemplate != null) {
            String extraJson = GsonUtils2.toJson(extra);
            SendMessageEventParcel parcel = new SendMessageEventParcel(enterFrom, null, null, enterMethod, null, extraJson, 22);
            SendMessageTemplateTask sendMessageTemplateTask = new SendMessageTemplateTask("bulletin_share", decodeTemplate, parcel, null, false, 24);
            ShareInfoModel info = new BulletinSharePayload(shareModel, activity).buildInfo();
            // The template task is attached to the share info before the package is constructed
            // from it.
            info.templateTask = sendMessageTemplateTask;
            BulletinBoardInviteSharePackage bulletinBoardInviteSharePackage = new BulletinBoardInviteSharePackage(info);
            ViewUtils5.putParam("enter_from", enterFrom, bulletinBoardInviteSharePackage.extras);
            ViewUtils5.putParam("enter_method", enterMethod, bulletinBoardInviteSharePackage.extras);
            ShareServiceHolder.INSTANCE.shareWithPackage(bulletinBoardInviteSharePackage, activity, BulletinBoardShareConfiguration.INSTANCE);
        }
    }
}
