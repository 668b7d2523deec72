/*
 * Parcel reader that rebuilds an auto-pick model; fields must be read in exactly the order they
 * were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.AutoPickMediaModel;
import com.ss.android.ugc.aweme.creative.model.AutoPickModel;

import java.util.ArrayList;

public final class AutoPickModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Layout: item count, that many media models, three strings, an int flag, the preselected
        // video path, then two more int flags.
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i != readInt; i++) {
            arrayList.add(AutoPickMediaModel.CREATOR.createFromParcel(parcel));
        }
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        boolean z = true;
        // Flags are stored as ints: 0 means false, and any other value, such as 1 or 2, means
        // true.
        if (parcel.readInt() == 0) {
            z = false;
        }
        String preselectedVideoPath = parcel.readString();
        boolean z2 = true;
        if (parcel.readInt() == 0) {
            z2 = false;
        }
        boolean z3 = parcel.readInt() != 0;
        return new AutoPickModel(arrayList, readString, readString2, readString3, z, preselectedVideoPath, z2, z3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AutoPickModel[i];
    }
}
