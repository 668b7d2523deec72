/*
 * Rebuilds a MusicAndTimeModel from a Parcel by reading two strings and then an int-encoded flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.stickers.MusicAndTimeModel;

public final class MusicAndTimeModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new MusicAndTimeModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z;
        // The strings are read into locals first, so the flag int is consumed after them in write
        // order.
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        // Nonzero means true.
        if (parcel.readInt() != 0) {
            z = true;
        } else {
            z = false;
        }
        return new MusicAndTimeModel(readString, readString2, z);
    }
}
