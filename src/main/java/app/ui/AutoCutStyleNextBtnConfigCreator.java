/*
 * Parcel unmarshalling hook; newArray returns an AutoCutStyleNextBtnConfig array of the requested
 * size with every slot null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.AutoCutStyleNextBtnConfig;

// Creates AutoCutStyleNextBtnConfig instances from a Parcel
public final class AutoCutStyleNextBtnConfigCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        // Reads a float, then an int, so the writing side must put them into the parcel in that
        // same order.
        return new AutoCutStyleNextBtnConfig(in.readFloat(), in.readInt());
    }

    @Override
    public Object[] newArray(int size) {
        return new AutoCutStyleNextBtnConfig[size];
    }
}
