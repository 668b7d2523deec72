/*
 * Rebuilds a LayoutMediaType from one string read off the parcel; newArray returns an array of
 * nulls of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaType;

/** Parcelable creator that restores a {@link LayoutMediaType} from its name. */
public final class LayoutMediaTypeCreator implements Parcelable.Creator {

    @Override
    public final LayoutMediaType createFromParcel(Parcel parcel) {
        // An unknown name throws IllegalArgumentException, and a null string throws
        // NullPointerException.
        return LayoutMediaType.valueOf(parcel.readString());
    }

    @Override
    public final LayoutMediaType[] newArray(int size) {
        return new LayoutMediaType[size];
    }
}
