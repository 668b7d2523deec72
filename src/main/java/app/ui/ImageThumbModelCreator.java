/*
 * Parcelable creator that rebuilds an ImageThumbModel from a string, a string list and another
 * string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.theater.model.ImageThumbModel;

public final class ImageThumbModelCreator implements Parcelable.Creator<ImageThumbModel> {
    @Override
    public final ImageThumbModel createFromParcel(Parcel parcel) {
        // Java evaluates the arguments left to right, so the constructor order is also the parcel
        // read order.
        return new ImageThumbModel(parcel.readString(), parcel.createStringArrayList(), parcel.readString());
    }

    @Override
    public final ImageThumbModel[] newArray(int i) {
        return new ImageThumbModel[i];
    }
}
