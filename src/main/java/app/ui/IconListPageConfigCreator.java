/*
 * Parcelable creator that rebuilds IconListPageConfig from a Parcel and allocates typed arrays of
 * it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.data.IconListPageConfig;

public final class IconListPageConfigCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // The two ints go to the constructor in the order they are read, which must match the
        // order they were written.
        return new IconListPageConfig(parcel.readInt(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(final int i) {
        return new IconListPageConfig[i];
    }

}
