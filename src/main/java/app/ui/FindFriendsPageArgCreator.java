/*
 * Rebuilds a FindFriendsPageArg from a Parcel by reading ten values in a fixed order, which has to
 * match the order the writer used.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.relation.api.PlaceUserInfo;
import com.ss.android.ugc.aweme.relation.ffp.FindFriendsPageArg;

public final class FindFriendsPageArgCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Booleans travel as ints, nonzero meaning true. The mode string goes through
        // ContactPageMode.valueOf, which throws for a name the enum lacks.
        return new FindFriendsPageArg(parcel.readInt() != 0, parcel.readInt(), parcel.readString(), parcel.readString(), ContactPageMode.valueOf(parcel.readString()), parcel.readString(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), (PlaceUserInfo) parcel.readSerializable());
    }

    @Override
    public final Object[] newArray(int size) {
        return new FindFriendsPageArg[size];
    }
}
