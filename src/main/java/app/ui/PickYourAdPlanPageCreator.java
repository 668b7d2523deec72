/*
 * Rebuilds a PickYourAdPlanPage from a Parcel: two strings, an optional list of serializable
 * items, an optional Boolean, three strings, then two more optional Booleans.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.PickYourAdPlanPage;

import java.util.ArrayList;

public final class PickYourAdPlanPageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        ArrayList arrayList = null;
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(parcel.readSerializable());
            }
        }
        // Each optional Boolean takes up to two ints, a presence flag then the value: 1 then 0
        // gives Boolean.FALSE, while a leading 0 gives null and reads nothing more.
        return new PickYourAdPlanPage(readString, readString2, arrayList, (parcel.readInt() != 0) ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readString(), parcel.readString(), parcel.readString(), (parcel.readInt() != 0) ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PickYourAdPlanPage[i];
    }
}
