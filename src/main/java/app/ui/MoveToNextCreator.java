/*
 * Restores an IMAiGroupShotConfig.CustomClick.MoveToNext from a parcel by reading two parcelables,
 * in the order written, with that class's loader.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.IMAiGroupShotConfig;

public final class MoveToNextCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new IMAiGroupShotConfig.CustomClick.MoveToNext(parcel.readParcelable(IMAiGroupShotConfig.CustomClick.MoveToNext.class.getClassLoader()), parcel.readParcelable(IMAiGroupShotConfig.CustomClick.MoveToNext.class.getClassLoader()));
    }

    /**
     * Allocates a typed array of nulls for the parcel framework.
     */
    public Object[] newArray(int size) {
        return new IMAiGroupShotConfig.CustomClick.MoveToNext[size];
    }
}
