/*
 * Rebuilds BillboardNewUser from a parcel that holds a nullable Boolean as a presence int followed
 * by a value int.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardNewUser;

/**
 * Creator for billboard new user.
 */
public final class BillboardNewUserCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A first int of 0 means null and the second int is never read; otherwise, for example, 1
        // then 0 gives false.
        return new BillboardNewUser(parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
    }

    @Override
    public final Object[] newArray(int size) {
        return new BillboardNewUser[size];
    }
}
