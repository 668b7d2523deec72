/*
 * Rebuilds an ecommerce Video from a Parcel, reading fields in a fixed order that must match the
 * order they were written in; each nullable value is preceded by an int flag, where 0 means null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.VideoInfo;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.util.ArrayList;

public final class CommerceVideoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Arguments are evaluated left to right, so the read order is: string, flagged Double, two
        // strings, flagged VideoInfo list, string, and last a serialized feed Video.
        return new com.ss.android.ugc.aweme.ecommerce.base.common.model.Video(parcel.readString(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : readVideoInfoList(parcel), parcel.readString(), (Video) parcel.readSerializable());
    }

    // Reads a size-prefixed list of VideoInfo entries.
    private static ArrayList readVideoInfoList(Parcel parcel) {
        // The count comes right after the non-zero flag, and that many VideoInfo entries follow
        // it; a count of 0 gives an empty list.
        int size = parcel.readInt();
        ArrayList list = new ArrayList<>(size);
        for (int i = 0; i != size; i++) {
            list.add(VideoInfo.CREATOR.createFromParcel(parcel));
        }
        return list;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Array factory that the Parcelable.Creator contract requires.
        return new com.ss.android.ugc.aweme.ecommerce.base.common.model.Video[i];
    }
}
