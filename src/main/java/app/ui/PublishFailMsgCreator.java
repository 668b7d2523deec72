/*
 * Parcelable.Creator that rebuilds a PublishFailMsg from a string followed by two ints, where any
 * non-zero int is read as true.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.PublishFailMsg;

/**
 * Parcelable.Creator for {@link PublishFailMsg}.
 */
public final class PublishFailMsgCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads must follow the order in which the fields were written: the string first, then the
        // two flags.
        return new PublishFailMsg(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives a typed PublishFailMsg array, as Parcelable.Creator requires.
        return new PublishFailMsg[size];
    }
}
