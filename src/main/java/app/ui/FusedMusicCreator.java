/*
 * Reads FusedMusic objects from a Parcel field by field, with a static reader that
 * MusicInfoCreator also calls for each list entry.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.FusedMusic;

public final class FusedMusicCreator implements Parcelable.Creator<FusedMusic> {
    /**
     * The order is fixed: int, long, long, string, long, an int flag, then the optional trailing
     * Double; a null string becomes "" so the constructor never receives null there.
     */
    public static FusedMusic readFusedMusic(Parcel parcel) {
        int n = parcel.readInt();
        long longValue = parcel.readLong();
        long longValue2 = parcel.readLong();
        String readString = parcel.readString();
        if (readString == null) {
            readString = "";
        }
        long longValue3 = parcel.readLong();
        // Only the exact value 1 gives true; 0, 2 or -1 all give false.
        boolean flag = parcel.readInt() == 1;
        // The trailing value is optional and only read if data remains
        Double doubleValue = null;
        if (parcel.dataAvail() > 0) {
            // readValue is given a null class loader, and any value that is not a Double is
            // dropped, leaving the field null.
            Object value = parcel.readValue(null);
            if (value instanceof Double) {
                doubleValue = (Double) value;
            }
        }
        return new FusedMusic(n, longValue, longValue2, readString, longValue3, flag, doubleValue);
    }

    @Override
    public FusedMusic createFromParcel(Parcel parcel) {
        return readFusedMusic(parcel);
    }

    @Override
    public FusedMusic[] newArray(int n) {
        return new FusedMusic[n];
    }
}
