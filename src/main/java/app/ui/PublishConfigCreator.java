/*
 * Parcelable creator that rebuilds PublishConfig from a single int read from the parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.publish.PublishConfig;

public final class PublishConfigCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new PublishConfig[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new PublishConfig(parcel.readInt());
    }
}
