/*
 * Rebuilds MvItemCrop objects from a Parcel by reading four floats in order, and creates typed
 * arrays for the Parcelable framework.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.mvtheme.MvItemCrop;

public final class MvItemCropCreator implements Parcelable.Creator<MvItemCrop> {
    @Override
    public MvItemCrop createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the four floats reach the constructor
        // parameters in the order they are read.
        return new MvItemCrop(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat());
    }

    @Override
    public MvItemCrop[] newArray(int i) {
        return new MvItemCrop[i];
    }
}
