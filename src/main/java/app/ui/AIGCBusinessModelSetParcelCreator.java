/*
 * Rebuilds an AIGCBusinessModelSet from one nested parcelable read from a Parcel, and creates
 * typed arrays of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCBusinessModelSet;
import com.ss.android.ugc.aweme.theater.model.AITheaterModel;

public final class AIGCBusinessModelSetParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new AIGCBusinessModelSet[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The nested value is resolved with the model's class loader and cast to AITheaterModel; a
        // null that was written comes back null.
        return new AIGCBusinessModelSet((AITheaterModel) parcel.readParcelable(AIGCBusinessModelSet.class.getClassLoader()));
    }
}
