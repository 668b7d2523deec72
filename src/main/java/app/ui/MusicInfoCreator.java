/*
 * Rebuilds a MusicInfo from a Parcel: a string, an int and a float, then an optional list of
 * FusedMusic read through FusedMusicCreator.readFusedMusic. A null string is replaced by "", and a
 * missing or non-positive list count leaves the shared EmptyList.INSTANCE in place.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;

public final class MusicInfoCreator implements Parcelable.Creator<MusicInfo> {
    @Override
    public MusicInfo createFromParcel(Parcel parcel) {
        EmptyList emptyList = EmptyList.INSTANCE;
        String string = parcel.readString();
        int intValue = parcel.readInt();
        float readFloat = parcel.readFloat();

        String s;
        if (string == null) {
            s = "";
        } else {
            s = string;
        }

        // The list is read only when bytes remain after the float, so a shorter parcel still
        // yields MusicInfo with an empty list.
        int dataAvail = parcel.dataAvail();
        List fusedMusicList = emptyList;
        if (dataAvail > 0) {
            final int n = parcel.readInt();
            // A count of 0 or below keeps emptyList; count 2 runs the do-while twice, and the
            // guard ensures it runs at least once only when n is positive.
            if (n > 0) {
                final ArrayList fusedMusicList2 = new ArrayList(n);
                int n2 = 0;
                do {
                    fusedMusicList2.add(FusedMusicCreator.readFusedMusic(parcel));
                }
                while (++n2 < n);
                fusedMusicList = fusedMusicList2;
            }
        }

        return new MusicInfo(s, intValue, readFloat, fusedMusicList);
    }

    @Override
    public MusicInfo[] newArray(int n) {
        return new MusicInfo[n];
    }
}
