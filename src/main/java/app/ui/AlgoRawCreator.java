/*
 * Rebuilds AlgoRaw objects from a Parcel and makes AlgoRaw arrays of a requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.AlgoRaw;

public final class AlgoRawCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Java evaluates arguments left to right, so the first string read becomes the first
        // constructor argument.
        return new AlgoRaw(in.readString(), in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new AlgoRaw[size];
    }
}
