/*
 * Read-write property reference to MentionStickerModel's userName: get returns the stored string
 * and set casts the new value to String and writes it back.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;

/**
 * 提及贴纸用户名属性
 *
 * 职责：
 * 1. 提供 userName 属性的读写访问
 */
public final class MentionUserNameProperty extends PropertyReference {

    public static final MentionUserNameProperty INSTANCE = new MentionUserNameProperty();

    public MentionUserNameProperty() {
        super(MentionStickerModel.class, "userName", "getUserName()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MentionStickerModel) obj).getUserName();
    }

    /**
     * A non-String value throws ClassCastException; null is cast and passed on.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((MentionStickerModel) obj).setUserName((String) obj2);
    }
}
