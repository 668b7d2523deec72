/*
 * Rebuilds AddYoursStickerExtras from a Parcel by reading fields in a fixed order that must match
 * how the object is written; a change on either side shifts every later read.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.stickers.AddYoursStickerExtras;

import java.util.ArrayList;

public final class AddYoursStickerExtrasCreator implements Parcelable.Creator<AddYoursStickerExtras> {
    @Override
    public AddYoursStickerExtras createFromParcel(Parcel parcel) {
        boolean firstFlag = parcel.readInt() != 0;
        String firstText = parcel.readString();
        String secondText = parcel.readString();
        String thirdText = parcel.readString();
        boolean secondFlag = parcel.readInt() != 0;
        boolean thirdFlag = parcel.readInt() != 0;
        // Each nullable value is preceded by an int marker: 0 yields null without reading the
        // value, and any other marker means the value follows.
        Boolean optionalFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        Long optionalId = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        ArrayList extrasList = null;
        // The list is written as a marker, then a size, then that many parcelables; a marker of 0
        // leaves the list null rather than empty.
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            extrasList = new ArrayList(size);
            for (int i = 0; i != size; i++) {
                extrasList.add(parcel.readParcelable(AddYoursStickerExtras.class.getClassLoader()));
            }
        }
        Integer optionalCount = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
        boolean fourthFlag = parcel.readInt() != 0;
        String fourthText = parcel.readString();
        return new AddYoursStickerExtras(firstFlag, firstText, secondText, thirdText, secondFlag, thirdFlag, optionalFlag, optionalId, extrasList, optionalCount, fourthFlag, fourthText);
    }

    @Override
    public AddYoursStickerExtras[] newArray(int i) {
        return new AddYoursStickerExtras[i];
    }
}
