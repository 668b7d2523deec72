/*
 * Rebuilds a PostLandingModel from a Parcel by reading a flag, a string, a Bundle and then two
 * more flags, in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.PostLandingModel;

public final class PostLandingModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The Bundle is read with the model's class loader so that any parcelables inside it can
        // be resolved.
        return new PostLandingModel(parcel.readInt() != 0, parcel.readString(), parcel.readBundle(PostLandingModel.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PostLandingModel[i];
    }
}
