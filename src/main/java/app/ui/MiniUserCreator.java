/*
 * Rebuilds a MiniUser from a parcel. It reads three strings, three ints, a string, an int-encoded
 * flag and two more strings, then passes them to the constructor in a different order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.profile.MiniUser;

public final class MiniUserCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Read order follows the parcel layout, which differs from the constructor's parameter order.
        String firstString = parcel.readString();
        String secondString = parcel.readString();
        String thirdString = parcel.readString();
        int firstInt = parcel.readInt();
        int secondInt = parcel.readInt();
        int thirdInt = parcel.readInt();
        String fourthString = parcel.readString();
        // Any nonzero int decodes as true.
        boolean flag = parcel.readInt() != 0;
        String fifthString = parcel.readString();
        String sixthString = parcel.readString();
        // The three ints come first, then the six strings in read order, then the flag.
        return new MiniUser(firstInt, secondInt, thirdInt, firstString, secondString, thirdString, fourthString, fifthString, sixthString, flag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MiniUser[i];
    }
}
