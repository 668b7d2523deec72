/*
 * Rebuilds a CollabInfoModel from a Parcel and makes sized arrays of it. The parcel holds an int
 * flag, then, if the flag is nonzero, a count and that many Serializable elements.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.CollabInfoModel;

import java.util.ArrayList;

public final class CollabInfoModelCreator implements Parcelable.Creator<CollabInfoModel> {
    public CollabInfoModel createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        // Flag 0 gives a null list, which is kept apart from an empty one. Example: ints 1 and 2
        // followed by two Serializables give a two-element list.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList2.add(parcel.readSerializable());
            }
            arrayList = arrayList2;
        }
        return new CollabInfoModel(arrayList);
    }

    public CollabInfoModel[] newArray(int i) {
        return new CollabInfoModel[i];
    }
}
