/*
 * Parcelable creator that rebuilds a PhotoModeDefaultMusicModel by reading a string and then a
 * serialized MusicModel, so the writing side must use the same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.photomode.PhotoModeDefaultMusicModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class PhotoModeDefaultMusicModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        MusicModel musicModel = (MusicModel) parcel.readSerializable();
        // The constructor takes the music model first and the string second, the reverse of the
        // order they are read.
        return new PhotoModeDefaultMusicModel(musicModel, readString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PhotoModeDefaultMusicModel[i];
    }
}
