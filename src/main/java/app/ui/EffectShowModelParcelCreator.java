/*
 * Rebuilds an EffectShowModel from a ParcelableConcurrentSet read directly from a Parcel, and
 * creates typed arrays of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.EffectShowModel;
import com.ss.android.ugc.aweme.utils.ParcelableConcurrentSet;

public final class EffectShowModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new EffectShowModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // No presence marker comes before the set, so its data must always be written at this
        // position.
        return new EffectShowModel(ParcelableConcurrentSet.CREATOR.createFromParcel(parcel));
    }
}
