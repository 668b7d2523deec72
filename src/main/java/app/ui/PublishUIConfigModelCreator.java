/*
 * Rebuilds PublishUIConfigModel from a Parcel by reading its single PublishPushConfigModel, which
 * may be null. It uses the model class's loader so the nested Parcelable class can be found, and
 * it allocates typed arrays on request.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.ugc.aweme.creation.base.PublishPushConfigModel;
import com.ss.ugc.aweme.creation.base.PublishUIConfigModel;

public final class PublishUIConfigModelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final PublishUIConfigModel createFromParcel(Parcel parcel) {
        return new PublishUIConfigModel((PublishPushConfigModel) parcel.readParcelable(PublishUIConfigModel.class.getClassLoader()));
    }

    @Override // android.os.Parcelable.Creator
    public final PublishUIConfigModel[] newArray(int i) {
        return new PublishUIConfigModel[i];
    }
}
