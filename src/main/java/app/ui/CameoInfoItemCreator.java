/*
 * Parcelable creator that rebuilds a CameoInfoItem from three optional parts, each behind an int
 * flag: a CameoAssetInfo, an Integer and a UserBaseInfo.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.theater.model.CameoAssetInfo;
import com.ss.android.ugc.aweme.theater.model.CameoInfoItem;
import com.ss.android.ugc.aweme.theater.model.UserBaseInfo;

public final class CameoInfoItemCreator implements Parcelable.Creator<CameoInfoItem> {
    @Override
    public final CameoInfoItem createFromParcel(Parcel parcel) {
        Integer num;
        UserBaseInfo userBaseInfo = null;
        CameoAssetInfo cameoAssetInfo = parcel.readInt() == 0 ? null : CameoAssetInfo.CREATOR.createFromParcel(parcel);
        // The Integer is a flag followed by its value; flag 1 with value 7 gives 7, while flag 0
        // gives null and consumes no value.
        if (parcel.readInt() == 0) {
            num = null;
        } else {
            num = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readInt() != 0) {
            userBaseInfo = UserBaseInfo.CREATOR.createFromParcel(parcel);
        }
        return new CameoInfoItem(cameoAssetInfo, num, userBaseInfo);
    }

    @Override
    public final CameoInfoItem[] newArray(int i) {
        return new CameoInfoItem[i];
    }
}
