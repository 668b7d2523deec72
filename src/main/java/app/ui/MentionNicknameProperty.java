/*
 * Read-write property reference to MentionStickerModel's nickname: get returns the stored string
 * and set casts the new value to String and writes it back.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;

/**
 * 提及贴纸昵称属性
 *
 * 职责：
 * 1. 提供 nickname 属性的读写访问
 */
public final class MentionNicknameProperty extends PropertyReference {

    public static final MentionNicknameProperty INSTANCE = new MentionNicknameProperty();

    public MentionNicknameProperty() {
        super(MentionStickerModel.class, "nickname", "getNickname()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MentionStickerModel) obj).getNickname();
    }

    /**
     * A non-String value throws ClassCastException; null is cast and passed on.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((MentionStickerModel) obj).setNickname((String) obj2);
    }
}
