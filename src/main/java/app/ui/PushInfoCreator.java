/*
 * Parcelable creator that rebuilds a MixStudioLauncher.PushInfo from three strings read in
 * sequence. The writing side must write the same three strings in the same order for the fields to
 * line up.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher;

public final class PushInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new MixStudioLauncher.PushInfo(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an empty typed array of the requested length for the Parcelable machinery.
        return new MixStudioLauncher.PushInfo[i];
    }
}
