/*
 * Parcelable creator that rebuilds a DisplayResponse from a single string read from the parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.DisplayResponse;

public final class DisplayResponseCreator implements Parcelable.Creator<DisplayResponse> {

    @Override // android.os.Parcelable.Creator
    public final DisplayResponse createFromParcel(Parcel parcel) {
        return new DisplayResponse(parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final DisplayResponse[] newArray(int i) {
        // Only sizes the array; every slot starts as null until filled.
        return new DisplayResponse[i];
    }
}
