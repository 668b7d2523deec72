/*
 * Parcelable creator that rebuilds an EntranceBubbleExtraInfo from one string read off the parcel,
 * and allocates typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBubbleExtraInfo;

public final class EntranceBubbleExtraInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads exactly one string, so the writer must have put a single string at this position.
        return new EntranceBubbleExtraInfo(parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i2) {
        return new EntranceBubbleExtraInfo[i2];
    }
}
