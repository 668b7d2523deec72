/*
 * Rebuilds ImageSurfaceData from three ints read from a parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.ImageSurfaceData;

public final class ImageSurfaceDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Arguments are evaluated left to right, so the ints fill the constructor parameters in
        // the order they were written.
        return new ImageSurfaceData(parcel.readInt(), parcel.readInt(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ImageSurfaceData[i];
    }
}
