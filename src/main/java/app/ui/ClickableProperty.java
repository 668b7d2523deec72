/*
 * Kotlin property reference to LocationStickerModel's clickable flag; get casts the receiver and
 * boxes getClickable().
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClickableProperty extends PropertyReference1Impl {

    public static final ClickableProperty INSTANCE = new ClickableProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((LocationStickerModel) obj).getClickable());
    }

    public ClickableProperty() {
        // Passes the owner class, property name and getter signature to PropertyReference1Impl.
        super(LocationStickerModel.class, "clickable", "getClickable()Z", 0);
    }
}
