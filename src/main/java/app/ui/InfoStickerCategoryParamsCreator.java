/*
 * Parcelable creator that hands the parcel to InfoStickerCategoryParams' own constructor and
 * allocates typed arrays of that class.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.infosticker.InfoStickerCategoryParams;

public final class InfoStickerCategoryParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return new InfoStickerCategoryParams(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new InfoStickerCategoryParams[n];
    }
}
