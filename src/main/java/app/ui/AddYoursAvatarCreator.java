/*
 * Rebuilds an AddYoursAvatar from a Parcel by reading an optional long, a serialized UrlModel and
 * a string, in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.addyours.model.AddYoursAvatar;
import com.ss.android.ugc.aweme.base.model.UrlModel;

public final class AddYoursAvatarCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // A leading int of 0 means the long is null and no long follows.
        return new AddYoursAvatar(in.readInt() == 0 ? null : Long.valueOf(in.readLong()), (UrlModel) in.readSerializable(), in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new AddYoursAvatar[size];
    }
}
