/*
 * Parcelable creator for AnchorIcon. It reads one string and then one string list, so the writer
 * must write them in that same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.api.model.AnchorIcon;

public final class AnchorIconCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return new AnchorIcon(parcel.readString(), parcel.createStringArrayList());
    }

    @Override
    public final Object[] newArray(final int n) {
        return new AnchorIcon[n];
    }
}
