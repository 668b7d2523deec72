/*
 * Rebuilds a GetSignInIntentRequest from a parcel. It reads header-tagged fields until the
 * object's end position, then calls the constructor with the collected values.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;

public final class GetSignInIntentRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below reads fields while the data position is before this returned end
        // position.
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        int i = 0;
        boolean z = false;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header select the field: ids 1 to 4 are strings, 5 is a
            // boolean and 6 is an int. Any other id, for example 7, is passed to skipUnknownField.
            switch ((char) readInt) {
                case 1:
                    str = ParcelReader.createStringFromParcel(readInt, parcel);
                    break;
                case 2:
                    str2 = ParcelReader.createStringFromParcel(readInt, parcel);
                    break;
                case 3:
                    str3 = ParcelReader.createStringFromParcel(readInt, parcel);
                    break;
                case 4:
                    str4 = ParcelReader.createStringFromParcel(readInt, parcel);
                    break;
                case 5:
                    z = ParcelReader.readBooleanFromParcel(readInt, parcel);
                    break;
                case 6:
                    i = ParcelReader.readIntegerFromParcel(readInt, parcel);
                    break;
                default:
                    ParcelReader.skipUnknownField(readInt, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(validateObjectHeader, parcel);
        // The constructor takes the int from field 6 first, then the strings from fields 1 to 4,
        // then the boolean from field 5. Missing fields stay null, 0 or false.
        return new GetSignInIntentRequest(i, str, str2, str3, str4, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GetSignInIntentRequest[i];
    }
}
