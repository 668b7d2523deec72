/*
 * Rebuilds a PinConfirmRouteArg from a Parcel with positional reads. The order is a PinBizType
 * name, four strings, a long, ten strings, a count-prefixed string map, then eight trailing
 * strings. Parcel reads have no field names, so this order must match the write order exactly, or
 * every later value shifts.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.component.verify.pin.model.PinConfirmRouteArg;

import java.util.HashMap;

public final class PinConfirmRouteArgCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Enum.valueOf throws IllegalArgumentException for an unknown name and
        // NullPointerException for a null string.
        PinBizType valueOf = PinBizType.valueOf(parcel.readString());
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        long readLong = parcel.readLong();
        String readString5 = parcel.readString();
        String readString6 = parcel.readString();
        String readString7 = parcel.readString();
        String readString8 = parcel.readString();
        String readString9 = parcel.readString();
        String readString10 = parcel.readString();
        String readString11 = parcel.readString();
        String readString12 = parcel.readString();
        String readString13 = parcel.readString();
        String readString14 = parcel.readString();
        int readInt = parcel.readInt();
        HashMap<String, String> hashMap = new HashMap<>(readInt);
        // Each iteration reads a key and then a value, so a count of 2 uses four strings and a
        // count of 0 gives an empty map.
        for (int i = 0; i != readInt; i++) {
            hashMap.put(parcel.readString(), parcel.readString());
        }
        // Java evaluates arguments left to right, so the eight trailing readString calls fill the
        // last eight parameters in order.
        return new PinConfirmRouteArg(valueOf, readString, readString2, readString3, readString4, readLong, readString5, readString6, readString7, readString8, readString9, readString10, readString11, readString12, readString13, readString14, hashMap, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PinConfirmRouteArg[i];
    }
}
