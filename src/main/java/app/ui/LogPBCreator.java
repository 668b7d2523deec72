/*
 * Rebuilds LogPB from a Parcel holding one string, and allocates typed LogPB arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.asynctask.net.LogPB;

public final class LogPBCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new LogPB[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new LogPB(parcel.readString());
    }
}
