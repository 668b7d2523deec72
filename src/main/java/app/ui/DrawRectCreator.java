/*
 * Parcelable creator that rebuilds a DrawRect from four floats read in sequence. Java evaluates
 * arguments left to right, so the constructor receives them in the order they sit in the parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.editSticker.model.DrawRect;

public final class DrawRectCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new DrawRect(parcel.readFloat(),parcel.readFloat(), parcel.readFloat(), parcel.readFloat());
    }

    @Override
    public final Object[] newArray(int paramInt) {
        // Returns a typed array of the requested length with every slot null.
        return new DrawRect[paramInt];
    }

}
