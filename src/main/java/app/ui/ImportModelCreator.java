/*
 * Rebuilds an ImportModel from a Parcel by reading a boolean int, an int, a string, and then an
 * optional Integer guarded by a flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.album.ImportModel;

public final class ImportModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Integer num;
        boolean z;
        if (parcel.readInt() != 0) {
            z = true;
        } else {
            z = false;
        }
        int readInt = parcel.readInt();
        String readString = parcel.readString();
        if (parcel.readInt() == 0) {
            num = null;
        } else {
            num = Integer.valueOf(parcel.readInt());
        }
        // The constructor takes these values in the reverse of the order they were read, so any
        // change on either side must keep this mapping.
        return new ImportModel(num, readString, readInt, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ImportModel[i];
    }
}
