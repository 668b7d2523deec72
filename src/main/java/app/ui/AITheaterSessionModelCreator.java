/*
 * Rebuilds AI theater session models from a Parcel, reading a string, a string, an int and a
 * string in that order and passing them to the constructor in the same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.theater.model.AITheaterSessionModel;

public final class AITheaterSessionModelCreator implements Parcelable.Creator<AITheaterSessionModel> {
    @Override
    public final AITheaterSessionModel createFromParcel(Parcel parcel) {
        // A Parcel has no keys, so reads must follow the exact order the fields were written; one
        // swapped read would shift every later value.
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        int readInt = parcel.readInt();
        return new AITheaterSessionModel(readString, readString2, readInt, parcel.readString());
    }

    @Override
    public final AITheaterSessionModel[] newArray(int i) {
        return new AITheaterSessionModel[i];
    }
}
