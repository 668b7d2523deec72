/*
 * Rebuilds a PublishSecureModel from a Parcel by reading two strings and passing them to the
 * constructor in the order they were read.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.publish.PublishSecureModel;

public final class PublishSecureModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PublishSecureModel(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new PublishSecureModel[i];
    }
}
