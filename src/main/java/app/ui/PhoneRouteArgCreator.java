/*
 * Rebuilds a PhoneRouteArg from a Parcel by reading its sixteen constructor arguments in a fixed
 * order that must match how they were written; any mismatch shifts every later read.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.component.phone.PhoneRouteArg;

import java.util.ArrayList;
import java.util.HashMap;

public final class PhoneRouteArgCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean arg11;
        boolean arg12;
        int i = 0;
        String arg0 = parcel.readString();
        String arg1 = parcel.readString();
        // Booleans travel as ints; any nonzero value means true.
        boolean arg2 = parcel.readInt() != 0;
        // A list is stored as its size followed by that many parcelables, loaded with
        // PhoneRouteArg's class loader.
        int readInt = parcel.readInt();
        ArrayList arg3 = new ArrayList(readInt);
        for (int i2 = 0; i2 != readInt; i2++) {
            arg3.add(parcel.readParcelable(PhoneRouteArg.class.getClassLoader()));
        }
        String arg4 = parcel.readString();
        String arg5 = parcel.readString();
        String arg6 = parcel.readString();
        String arg7 = parcel.readString();
        String arg8 = parcel.readString();
        String arg9 = parcel.readString();
        String arg10 = parcel.readString();
        int readInt2 = parcel.readInt();
        if (readInt2 != 0) {
            arg11 = true;
        } else {
            arg11 = false;
        }
        int readInt3 = parcel.readInt();
        if (readInt3 != 0) {
            arg12 = true;
        } else {
            arg12 = false;
        }
        // The map is stored as its entry count followed by alternating key and value strings.
        int readInt4 = parcel.readInt();
        HashMap<String, String> arg13 = new HashMap<>(readInt4);
        // The string read after the last map entry is the next field.
        String arg14;
        // Example: with a count of 2 the reads are key0, value0, key1, value1, then a fifth string
        // that ends the loop as arg14; with 0, the first read is arg14 and the map stays empty.
        while (true) {
            arg14 = parcel.readString();
            if (i == readInt4) {
                break;
            }
            arg13.put(arg14, parcel.readString());
            i++;
        }
        String arg15 = parcel.readString();
        PhoneRouteArg phoneRouteArg = new PhoneRouteArg(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15);
        return phoneRouteArg;
    }

    @Override
    public final Object[] newArray(int i) {
        return new PhoneRouteArg[i];
    }
}
