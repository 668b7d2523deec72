/*
 * Read-write property reference to MentionStickerModel's editable flag: get returns the model's
 * value and set casts the new value to Boolean and writes it back.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;

/**
 * 提及贴纸可编辑属性
 *
 * 职责：
 * 1. 提供 editable 属性的读写访问
 */
public final class MentionEditableProperty extends PropertyReference {

    public static final MentionEditableProperty INSTANCE = new MentionEditableProperty();

    public MentionEditableProperty() {
        super(MentionStickerModel.class, "editable", "getEditable()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MentionStickerModel) obj).getEditable();
    }

    /**
     * A value of any other type throws ClassCastException; null is cast and passed on.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((MentionStickerModel) obj).setEditable((Boolean) obj2);
    }
}
