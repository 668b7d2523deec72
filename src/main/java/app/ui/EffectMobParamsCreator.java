/*
 * Rebuilds EffectMobParams from a Parcel. It reads the fields in the exact order they were
 * written, then passes them to the constructor in a different order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.EffectMobParams;

public final class EffectMobParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The read order must match the writer: three strings, an int, two int-encoded booleans,
        // two strings, a long, a string, and a final int-encoded boolean.
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        int readInt = parcel.readInt();
        boolean lastFlag = false;
        // Booleans travel as ints, so any nonzero value reads as true.
        boolean firstFlag = parcel.readInt() != 0;
        boolean secondFlag = parcel.readInt() != 0;
        String readString4 = parcel.readString();
        String readString5 = parcel.readString();
        long readLong = parcel.readLong();
        String readString6 = parcel.readString();
        if (parcel.readInt() != 0) {
            lastFlag = true;
        }
        // The constructor takes the int and the long first, then the six strings in read order,
        // then the three flags.
        return new EffectMobParams(readInt, readLong, readString, readString2, readString3, readString4, readString5, readString6, firstFlag, secondFlag, lastFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new EffectMobParams[i];
    }
}
