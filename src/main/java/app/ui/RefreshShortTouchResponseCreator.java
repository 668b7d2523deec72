/*
 * Rebuilds RefreshShortTouchResponse from a Parcel that carries a single int, and allocates typed
 * arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.api.RefreshShortTouchResponse;

public final class RefreshShortTouchResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The int is read and dropped, which moves the parcel position past it. The new object
        // takes nothing from it.
        in.readInt();
        return new RefreshShortTouchResponse();
    }

    @Override
    public final Object[] newArray(int i) {
        return new RefreshShortTouchResponse[i];
    }
}
