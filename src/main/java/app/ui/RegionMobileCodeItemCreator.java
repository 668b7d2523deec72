/*
 * Parcelable creator for RegionMobileCodeItem. createFromParcel delegates to the item's Parcel
 * constructor, and newArray returns a typed array of the requested size filled with nulls.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.biz.wallet.network.model.RegionMobileCodeItem;

public final class RegionMobileCodeItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new RegionMobileCodeItem(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RegionMobileCodeItem[size];
    }
}
