/*
 * Read-write property reference to MentionStickerModel's user: get returns the stored User and set
 * casts the new value to User and writes it back.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;

/**
 * 提及贴纸用户属性
 *
 * 职责：
 * 1. 提供 user 属性的读写访问
 */
public final class MentionUserProperty extends PropertyReference {

    public static final MentionUserProperty INSTANCE = new MentionUserProperty();

    public MentionUserProperty() {
        super(MentionStickerModel.class, "user", "getUser()Lcom/ss/android/ugc/aweme/profile/model/User;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MentionStickerModel) obj).getUser();
    }

    /**
     * A value that is not a User throws ClassCastException; null is cast and passed on.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((MentionStickerModel) obj).setUser((User) obj2);
    }
}
