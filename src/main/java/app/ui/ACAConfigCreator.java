/*
 * Rebuilds ACAConfig objects from a Parcel, reading one int as a boolean flag, and allocates typed
 * arrays of them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.minis.model.payment.coupon.ACAConfig;

public final class ACAConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Any nonzero int gives true, and zero gives false.
        return new ACAConfig(in.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ACAConfig[i];
    }
}
