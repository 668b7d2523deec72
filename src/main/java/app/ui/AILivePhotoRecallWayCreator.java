/*
 * Reads an AILivePhotoRecallWay back from a Parcel by its enum name. A name with no matching
 * constant makes valueOf throw IllegalArgumentException, and a null name throws
 * NullPointerException.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoRecallWay;

public final class AILivePhotoRecallWayCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return AILivePhotoRecallWay.valueOf(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new AILivePhotoRecallWay[i];
    }
}
