/*
 * Parcelable creator that rebuilds a LiveReplayShareModel from one serialized LiveReplayShareData
 * read from the parcel, and allocates typed arrays of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.share.LiveReplayShareData;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.share.LiveReplayShareModel;

public final class LiveReplayShareModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the next Serializable and casts it; a different type there throws
        // ClassCastException.
        return new LiveReplayShareModel((LiveReplayShareData) parcel.readSerializable());
    }

    @Override
    public final Object[] newArray(int i) {
        return new LiveReplayShareModel[i];
    }
}
