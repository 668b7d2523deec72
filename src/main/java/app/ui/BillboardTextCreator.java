/*
 * Rebuilds BillboardText from two strings read in order, so the constructor's first argument takes
 * the first string written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardText;

/**
 * Creator for BillboardText data class.
 */
public final class BillboardTextCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BillboardText(
                parcel.readString(),
                parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new BillboardText[size];
    }
}
