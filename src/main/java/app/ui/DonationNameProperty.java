/*
 * Read-only property object for the name of a DonationStickerModel. get casts its receiver, so any
 * other receiver type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.donation.DonationStickerModel;

public final class DonationNameProperty extends PropertyReference3 {

    public static final DonationNameProperty INSTANCE = new DonationNameProperty();

    public DonationNameProperty() {
        super(DonationStickerModel.class, "name", "getName()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((DonationStickerModel) receiver).getName();
    }
}
