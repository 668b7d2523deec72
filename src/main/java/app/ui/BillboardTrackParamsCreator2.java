/*
 * Parcelable creator that rebuilds BillboardTrackParams from a string followed by an int, where
 * any non-zero int reads as true. newArray returns a typed array of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardTrackParams;

public final class BillboardTrackParamsCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        BillboardTrackParams billboardTrackParams = new BillboardTrackParams(parcel.readString(), parcel.readInt() != 0);
        return billboardTrackParams;
    }

    @Override
    public final Object[] newArray(int i) {
        return new BillboardTrackParams[i];
    }
}
