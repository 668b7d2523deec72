/*
 * Rebuilds a PinSetRouteArg from a Parcel with positional reads. The order is an enum name, a
 * count-prefixed list of Serializable items, eight strings, a boolean stored as an int, seven
 * strings, a count-prefixed string map, seven strings, another int boolean and one final string.
 * The reads must follow the write order exactly, because skipping one value shifts every field
 * after it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.component.verify.pin.model.PinSetRouteArg;

import java.util.ArrayList;
import java.util.HashMap;

public final class PinSetRouteArgCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // valueOf fails on a null or unknown name, so a corrupted parcel stops here before any
        // field is built.
        PinBizType valueOf = PinBizType.valueOf(parcel.readString());
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        // Each list element comes from readSerializable, so a count of 3 reads three serialized
        // objects before the first string, and a count of 0 gives an empty list.
        for (int i = 0; i != readInt; i++) {
            arrayList.add(parcel.readSerializable());
        }
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        String readString5 = parcel.readString();
        String readString6 = parcel.readString();
        String readString7 = parcel.readString();
        String readString8 = parcel.readString();
        // Booleans travel as ints: any nonzero value reads as true and 0 reads as false.
        boolean z = parcel.readInt() != 0;
        String readString9 = parcel.readString();
        String readString10 = parcel.readString();
        String readString11 = parcel.readString();
        String readString12 = parcel.readString();
        String readString13 = parcel.readString();
        String readString14 = parcel.readString();
        String readString15 = parcel.readString();
        int readInt2 = parcel.readInt();
        HashMap<String, String> hashMap = new HashMap<>(readInt2);
        // Each iteration reads the key before the value, so a count of n uses 2n strings.
        for (int i2 = 0; i2 != readInt2; i2++) {
            hashMap.put(parcel.readString(), parcel.readString());
        }
        String readString16 = parcel.readString();
        String readString17 = parcel.readString();
        String readString18 = parcel.readString();
        String readString19 = parcel.readString();
        String readString20 = parcel.readString();
        String readString21 = parcel.readString();
        String readString22 = parcel.readString();
        // The second boolean is read with the same nonzero test, after the seven post-map strings
        // and before the final string.
        boolean z2 = parcel.readInt() != 0;
        String readString23 = parcel.readString();
        return new PinSetRouteArg(valueOf, arrayList, readString, readString2, readString3, readString4, readString5, readString6, readString7, readString8, z, readString9, readString10, readString11, readString12, readString13, readString14, readString15, hashMap, readString16, readString17, readString18, readString19, readString20, readString21, readString22, z2, readString23);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PinSetRouteArg[i];
    }
}
