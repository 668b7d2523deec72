/*
 * Read-only property object for the icon URI of a DonationStickerModel. get casts its receiver, so
 * any other receiver type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.donation.DonationStickerModel;

public final class DonationIconUriProperty extends PropertyReference3 {

    public static final DonationIconUriProperty INSTANCE = new DonationIconUriProperty();

    public DonationIconUriProperty() {
        super(DonationStickerModel.class, "iconUri", "getIconUri()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((DonationStickerModel) receiver).getIconUri();
    }
}
