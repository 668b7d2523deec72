/*
 * Rebuilds AIGCResultUrl objects from a Parcel and allocates typed arrays of them for the
 * Parcelable machinery.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCResultUrl;

public final class AIGCResultUrlCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new AIGCResultUrl[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The two strings are read in constructor-argument order, so the writer must put them in
        // that same order.
        return new AIGCResultUrl(parcel.readString(), parcel.readString());
    }
}
