/*
 * Parcelable creator that rebuilds AuthorInfo objects from a parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.cutsame.AuthorInfo;

public final class AuthorInfoCreator implements Parcelable.Creator {
    @Override 
    public final Object createFromParcel(Parcel parcel) {
        // Reads one int so the parcel position advances past it. The value is not kept, and a new
        // AuthorInfo is returned.
        parcel.readInt();
        return new AuthorInfo();
    }

    @Override 
    public final Object[] newArray(int i) {
        return new AuthorInfo[i];
    }
}
