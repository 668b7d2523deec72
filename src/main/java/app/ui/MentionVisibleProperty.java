/*
 * Read-only property reference to MentionStickerModel's visible flag; get casts the receiver and
 * returns the boolean as an Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;

/**
 * 提及贴纸显示属性
 *
 * 职责：
 * 1. 提供 visible 属性的读取
 */
public final class MentionVisibleProperty extends PropertyReference3 {

    public static final MentionVisibleProperty INSTANCE = new MentionVisibleProperty();

    public MentionVisibleProperty() {
        super(MentionStickerModel.class, "visible", "getVisible()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        // A receiver of any other type throws ClassCastException.
        return ((MentionStickerModel) obj).getVisible();
    }
}
