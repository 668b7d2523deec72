/*
 * Rebuilds BlipData from three strings read in parcel order, and allocates typed arrays. The read
 * order fixes which string goes to which field.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.ailive.BlipData;

public final class BlipDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BlipData(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new BlipData[i];
    }
}
