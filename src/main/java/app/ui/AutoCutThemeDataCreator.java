/*
 * Rebuilds an AutoCutThemeData from a Parcel by reading its fields in exactly the order they were
 * written. Optional values are preceded by an int flag where 0 means null. Two helpers read the
 * length-prefixed string set and long lists that sit behind some of those flags.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.AutoCutCategory;
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

public final class AutoCutThemeDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each read advances the parcel, so argument order is wire order. A nullable Integer costs
        // two ints, the flag and then the value. A nullable Boolean is a flag plus an int read as
        // true when non-zero. Both enums are read by name through valueOf, which throws on a name
        // that matches no constant.
        return new AutoCutThemeData(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (MusicBuzModel) (parcel.readInt() == 0 ? null : MusicBuzModel.CREATOR.createFromParcel(parcel)), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : readStringSet(parcel), parcel.readString(), (AutoCutCategory) (parcel.readInt() == 0 ? null : AutoCutCategory.CREATOR.createFromParcel(parcel)), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), AutoCutMode.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : readLongList(parcel), parcel.readInt() == 0 ? null : readLongList(parcel), AutoCutLayout.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new AutoCutThemeData[i];
    }

    // Reads a count followed by that many strings, keeping their order
    private static HashSet<String> readStringSet(Parcel parcel) {
        int size = parcel.readInt();
        // All size strings are consumed even when duplicates collapse in the set, which keeps the
        // parcel position right for the next field; a zero count yields an empty set.
        HashSet<String> set = new LinkedHashSet<>(size);
        for (int i = 0; i != size; i++) {
            set.add(parcel.readString());
        }
        return set;
    }

    // Reads a count followed by that many longs
    private static ArrayList<Long> readLongList(Parcel parcel) {
        int size = parcel.readInt();
        ArrayList<Long> list = new ArrayList<>(size);
        for (int i = 0; i != size; i++) {
            list.add(Long.valueOf(parcel.readLong()));
        }
        return list;
    }
}
