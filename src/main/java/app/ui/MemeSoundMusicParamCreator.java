/*
 * Rebuilds MemeSoundMusicParam objects from a Parcel and allocates typed arrays of them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.music.MemeSoundMusicParam;

public final class MemeSoundMusicParamCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        // Reads string, long, string, string in that order, which must match the order the object
        // was written to the parcel.
        return new MemeSoundMusicParam(source.readString(), source.readLong(), source.readString(), source.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new MemeSoundMusicParam[size];
    }

}
