/*
 * Rebuilds a MethodInvocation from a parcel. It reads header-tagged fields until the object's end
 * position and passes the nine collected values to the constructor.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;

public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        String str2 = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        long j = 0;
        long j2 = 0;
        // Field 9 defaults to -1 when absent, unlike the other ints and longs, which default to 0.
        // The strings default to null.
        int i5 = -1;
        // The defaults are set before any reading, so a field missing from the parcel keeps its
        // default.
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // Field ids 1, 2, 3, 8 and 9 are ints, 4 and 5 are longs, and 6 and 7 are strings. Any
            // other id, such as 10, is passed to skipUnknownField and ignored.
            switch ((char) readHeader) {
                case 1:
                    i = ParcelReader.readIntegerFromParcel(readHeader, parcel);
                    break;
                case 2:
                    i2 = ParcelReader.readIntegerFromParcel(readHeader, parcel);
                    break;
                case 3:
                    i3 = ParcelReader.readIntegerFromParcel(readHeader, parcel);
                    break;
                case 4:
                    j = ParcelReader.readLongFromParcel(readHeader, parcel);
                    break;
                case 5:
                    j2 = ParcelReader.readLongFromParcel(readHeader, parcel);
                    break;
                case 6:
                    str = ParcelReader.createStringFromParcel(readHeader, parcel);
                    break;
                case 7:
                    str2 = ParcelReader.createStringFromParcel(readHeader, parcel);
                    break;
                case 8:
                    i4 = ParcelReader.readIntegerFromParcel(readHeader, parcel);
                    break;
                case 9:
                    i5 = ParcelReader.readIntegerFromParcel(readHeader, parcel);
                    break;
                default:
                    ParcelReader.skipUnknownField(readHeader, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(validateObjectHeader, parcel);
        // Constructor arguments follow field-id order 1 through 9, so adding a field means
        // matching both this call and the switch.
        return new MethodInvocation(i, i2, i3, j, j2, str, str2, i4, i5);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MethodInvocation[i];
    }
}
