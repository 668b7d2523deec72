/*
 * Parcelable creator that rebuilds PostPrivacyConfigModel from an int, a string and a boolean
 * stored as a nonzero int. The reads must follow the order in which the fields were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.PostPrivacyConfigModel;

public final class PostPrivacyConfigModelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new PostPrivacyConfigModel(parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
    }

    @Override
    public Object[] newArray(int i2) {
        return new PostPrivacyConfigModel[i2];
    }
}
