/*
 * Rebuilds PcsVerifiedIntroItem objects from a Parcel and creates typed arrays of them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.verifiedintro.item.PcsVerifiedIntroItem;

public final class PcsVerifiedIntroItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The two strings are read in order, so they must have been written in that order. Either
        // one may come back null.
        String str1 = parcel.readString();
        String str2 = parcel.readString();
        return new PcsVerifiedIntroItem(str1, str2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PcsVerifiedIntroItem[size];
    }
}
