/*
 * Parcelable creator for a photo download share model. It reads a serialized Aweme, a count, that
 * many strings into a LinkedHashSet and then one more string, and passes them as (aweme, string,
 * set). The writer must use the same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.share.improve.pkg.PhotoDownloadShareModel;

import java.util.LinkedHashSet;

public final class PhotoDownloadShareModelCreator implements Parcelable.Creator<PhotoDownloadShareModel> {
    @Override
    public final PhotoDownloadShareModel createFromParcel(Parcel parcel) {
        Aweme aweme = (Aweme) parcel.readSerializable();
        int readInt = parcel.readInt();
        // LinkedHashSet keeps first-seen order and collapses repeats, so reading "a", "b", "a"
        // yields a set of two.
        LinkedHashSet linkedHashSet = new LinkedHashSet(readInt);
        for (int i = 0; i != readInt; i++) {
            linkedHashSet.add(parcel.readString());
        }
        // The trailing string is read after the set's strings but is passed before the set to the
        // constructor.
        return new PhotoDownloadShareModel(aweme, parcel.readString(), linkedHashSet);
    }

    @Override
    public final PhotoDownloadShareModel[] newArray(int i) {
        return new PhotoDownloadShareModel[i];
    }
}
