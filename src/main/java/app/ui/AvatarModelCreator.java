/*
 * Parcelable creator that rebuilds an AvatarModel from a parcel holding one optional
 * ImageThumbModel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.theater.model.AvatarModel;
import com.ss.android.ugc.aweme.theater.model.ImageThumbModel;

public final class AvatarModelCreator implements Parcelable.Creator<AvatarModel> {
    @Override
    public final AvatarModel createFromParcel(Parcel parcel) {
        // An int flag precedes the thumb: 0 means null and nothing more is read, otherwise
        // ImageThumbModel's creator reads the following data.
        ImageThumbModel imageThumbModel = parcel.readInt() == 0 ? null : ImageThumbModel.CREATOR.createFromParcel(parcel);
        return new AvatarModel(imageThumbModel);
    }

    @Override
    public final AvatarModel[] newArray(int i) {
        return new AvatarModel[i];
    }
}
