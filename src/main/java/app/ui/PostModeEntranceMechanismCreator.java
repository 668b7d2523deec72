/*
 * Parcelable creator that restores an entrance mechanism enum from its name string and allocates
 * typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism;

public final class PostModeEntranceMechanismCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // valueOf throws on a null or unknown name, so the writer must have stored exactly the
        // constant's name.
        return PostModeEntranceMechanism.valueOf(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new PostModeEntranceMechanism[i];
    }
}
