/*
 * Parcelable creator that rebuilds an AVTagBAUser from a parcel by reading two strings.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.commerce.tools.tcm.AVTagBAUser;

public final class AVTagBAUserCreator implements Parcelable.Creator<AVTagBAUser> {

    @Override // android.os.Parcelable.Creator
    public final AVTagBAUser createFromParcel(Parcel parcel) {
        // The strings are read in constructor argument order, so the writer must put them in that
        // same order.
        return new AVTagBAUser(parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final AVTagBAUser[] newArray(int i) {
        return new AVTagBAUser[i];
    }
}
