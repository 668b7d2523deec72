/*
 * Rebuilds DraftEditTransferModel from a Parcel. The reads must follow the writer's order: a
 * string, a presence flag, and then a counted list.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.draft.model.DraftEditTransferModel;

import java.util.ArrayList;

public final class DraftEditTransferModelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        String readString = parcel.readString();
        // A flag of 0 gives a null list. Any other flag reads a count and then that many
        // parcelables: count 2 means two reads, and count 0 gives an empty list rather than null.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            int i = 0;
            while (i != readInt) {
                arrayList.add(parcel.readParcelable(DraftEditTransferModel.class.getClassLoader()));
                i++;
            }
        }
        return new DraftEditTransferModel(readString, arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new DraftEditTransferModel[i];
    }
}
