/*
 * Rebuilds AIGCCameoDisplayInfo objects from a Parcel and allocates arrays of them, as Android's
 * Parcelable machinery expects of a creator.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCameoDisplayInfo;

public final class CameoDisplayInfoCreator implements Parcelable.Creator<AIGCCameoDisplayInfo> {
    @Override
    public final AIGCCameoDisplayInfo createFromParcel(Parcel parcel) {
        // Reads two strings, then an enum name, then an int, so the writing side must use exactly
        // this order; a null or unknown name makes valueOf throw.
        return new AIGCCameoDisplayInfo(parcel.readString(), parcel.readString(), CameoTrigger.valueOf(parcel.readString()), parcel.readInt());
    }

    @Override
    public final AIGCCameoDisplayInfo[] newArray(int size) {
        return new AIGCCameoDisplayInfo[size];
    }
}
