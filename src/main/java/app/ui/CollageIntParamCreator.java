/*
 * Rebuilds a CollageIntParam from a parcel by reading a string, two ints, a cell count and then
 * that many cells in this order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CellIntParam;
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageIntParam;

import java.util.ArrayList;

public final class CollageIntParamCreator implements Parcelable.Creator<CollageIntParam> {
    @Override
    public final CollageIntParam createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        int readInt = parcel.readInt();
        int readInt2 = parcel.readInt();
        int readInt3 = parcel.readInt();
        // A count of 0 yields an empty list; a negative count makes the ArrayList constructor
        // throw IllegalArgumentException.
        ArrayList arrayList = new ArrayList(readInt3);
        int i = 0;
        while (i != readInt3) {
            arrayList.add(CellIntParam.CREATOR.createFromParcel(parcel));
            i++;
        }
        return new CollageIntParam(readString, readInt, readInt2, arrayList);
    }

    @Override
    public final CollageIntParam[] newArray(int i) {
        return new CollageIntParam[i];
    }
}
