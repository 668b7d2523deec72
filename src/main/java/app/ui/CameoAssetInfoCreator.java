/*
 * Parcelable creator that rebuilds a CameoAssetInfo from one string, which readString returns as
 * null if null was written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.theater.model.CameoAssetInfo;

public final class CameoAssetInfoCreator implements Parcelable.Creator<CameoAssetInfo> {
    @Override
    public final CameoAssetInfo createFromParcel(Parcel parcel) {
        return new CameoAssetInfo(parcel.readString());
    }

    /**
     * newArray gives an array of nulls of the requested size, as Parcelable.Creator requires.
     */
    @Override
    public final CameoAssetInfo[] newArray(int i) {
        return new CameoAssetInfo[i];
    }
}
