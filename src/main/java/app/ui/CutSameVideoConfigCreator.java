/*
 * Android Parcelable creator that rebuilds CutSameVideoConfig from a parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.cut_ui.player.CutSameVideoConfig;

public final class CutSameVideoConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel input) {
        // Reads an int, then a string, then an int in which any nonzero value means true. The
        // order must match the writing side.
        return new CutSameVideoConfig(input.readInt(), input.readString(), input.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CutSameVideoConfig[size];
    }
}
