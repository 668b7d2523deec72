/*
 * Rebuilds intro params from a parcel by reading an int flag and then an event model, in that
 * order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel;
import com.ss.android.ugc.aweme.theater.profile.intro.AITheaterIntroParams;

public final class AITheaterIntroParamsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Any nonzero int means true. The event model is loaded with the params class's class
        // loader so its class can be resolved.
        return new AITheaterIntroParams(parcel.readInt() != 0, (AITheaterProfileEventModel) parcel.readParcelable(AITheaterIntroParams.class.getClassLoader()));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AITheaterIntroParams[i];
    }
}
