/*
 * Rebuilds an AdFreeTrialPageInfo from a Parcel by reading four strings, an optional list of
 * serializable items, three more strings and a Description. The reads must follow the order the
 * object was written in, or every later field shifts.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.AdFreeTrialPageInfo;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.Description;

import java.util.ArrayList;

public final class AdFreeTrialPageInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        ArrayList arrayList = null;
        // A zero flag means the list was null and nothing more is read for it; otherwise a count
        // follows, e.g. flag 1 then 3 reads three serializable items.
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(parcel.readSerializable());
            }
        }
        return new AdFreeTrialPageInfo(readString, readString2, readString3, readString4, arrayList, parcel.readString(), parcel.readString(), parcel.readString(), (Description) parcel.readSerializable());
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdFreeTrialPageInfo[i];
    }
}
