/*
 * Classifies an emote by who uploaded it: both checks require upload info and a non-zero create
 * time and differ only in whether the uploader id matches the given user, so at most one is true,
 * and an emote lacking either condition counts as neither.
 */
package app.ui;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.chatroom.api.EmoteUploadInfo;

public final class EmoteUploadChecker {

    public static final boolean isUploadedByOthers(EmoteModel emoteModel, long currentUserId) {
        EmoteUploadInfo innerEmoteModelUploadInfo = emoteModel.emoteUploadInfo;
        return innerEmoteModelUploadInfo != null && innerEmoteModelUploadInfo.userId != currentUserId && emoteModel.createTime != 0L;
    }

    public static final boolean isUploadedBySelf(EmoteModel emoteModel, long currentUserId) {
        EmoteUploadInfo innerEmoteModelUploadInfo = emoteModel.emoteUploadInfo;
        return innerEmoteModelUploadInfo != null && innerEmoteModelUploadInfo.userId == currentUserId && emoteModel.createTime != 0L;
    }
}
