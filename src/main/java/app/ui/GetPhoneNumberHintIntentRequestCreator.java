/*
 * Rebuilds a GetPhoneNumberHintIntentRequest from a parcel by walking its header-tagged fields up
 * to the object's end position, keeping only field 1 as an int.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;

public final class GetPhoneNumberHintIntentRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header hold the field id. Any id other than 1 is skipped, so
            // extra fields are tolerated.
            if ((char) readInt != 1) {
                ParcelReader.skipUnknownField(readInt, parcel);
            } else {
                i = ParcelReader.readIntegerFromParcel(readInt, parcel);
            }
        }
        ParcelReader.ensureAtEnd(validateObjectHeader, parcel);
        // If field 1 is absent, the request is built with 0.
        return new GetPhoneNumberHintIntentRequest(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GetPhoneNumberHintIntentRequest[i];
    }
}
