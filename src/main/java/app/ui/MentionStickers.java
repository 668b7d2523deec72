/*
 * Builds a MentionStickerModel from an InteractStickerStruct. The base model comes from
 * StickerModelFactory with type MENTION and the two given ints, and the user id, sec uid, user
 * name, avatar URL and nickname come from the struct's mention info. With no mention info all five
 * are null. The user object stays null and the flags are fixed: nickname used, not editable,
 * visible, no capsule style.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.MentionStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;

/**
 * 提及贴纸模型工具
 *
 * 职责：
 * 1. 创建提及贴纸模型
 * 2. 从InteractStickerStruct解析提及信息
 * 3. 构建提及贴纸基础数据
 */
public final class MentionStickers {

    public static final MentionStickerModel createMentionModel(InteractStickerStruct interactStickerStruct, int i, int i2) {
        MentionStruct userIdInfo;
        MentionStruct secUidInfo;
        MentionStruct userNameInfo;
        MentionStruct avatarUrlInfo;
        MentionStruct nicknameInfo;
        // Mention info is fetched once per field with its own null check, so a struct without it
        // still yields a model.
        return new MentionStickerModel(
                StickerModelFactory.createStickerModel(interactStickerStruct, StickerType4.MENTION, i, i2),
                null, // User对象
                (userIdInfo = interactStickerStruct.getMentionInfo()) != null ? userIdInfo.getUserId() : null,
                (secUidInfo = interactStickerStruct.getMentionInfo()) != null ? secUidInfo.getSecUid() : null,
                (userNameInfo = interactStickerStruct.getMentionInfo()) != null ? userNameInfo.getUsername() : null,
                (avatarUrlInfo = interactStickerStruct.getMentionInfo()) != null ? avatarUrlInfo.getAvatarUrl() : null,
                (nicknameInfo = interactStickerStruct.getMentionInfo()) != null ? nicknameInfo.getNickname() : null,
                true, // useNickName
                false, // editable
                true, // visible
                false // useCapsuleStyle
        );
    }

}
