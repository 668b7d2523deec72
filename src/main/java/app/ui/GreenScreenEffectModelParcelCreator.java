/*
 * Rebuilds a GreenScreenEffectModel from a single int read from a Parcel, and creates typed arrays
 * of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.GreenScreenEffectModel;

public final class GreenScreenEffectModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new GreenScreenEffectModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The int is passed on as read and is not converted to a flag.
        return new GreenScreenEffectModel(parcel.readInt());
    }
}
