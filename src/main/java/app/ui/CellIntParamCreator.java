/*
 * Parcelable creator that rebuilds a CellIntParam from four ints, passing them to the constructor
 * in the order they are read; newArray allocates an empty typed array.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CellIntParam;

public final class CellIntParamCreator implements Parcelable.Creator<CellIntParam> {
    @Override
    public final CellIntParam createFromParcel(Parcel parcel) {
        return new CellIntParam(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
    }

    @Override
    public final CellIntParam[] newArray(int i) {
        return new CellIntParam[i];
    }
}
