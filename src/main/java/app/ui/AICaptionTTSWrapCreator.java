/*
 * Rebuilds AICaptionTTSWrap objects from a Parcel and allocates typed arrays of them, as the
 * Android Parcelable creator contract expects.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.audio.AICaptionTTSWrap;

public final class AICaptionTTSWrapCreator implements Parcelable.Creator {
    public AICaptionTTSWrapCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // The three strings are read in order, so the writer must write them in that same order.
        return new AICaptionTTSWrap(source.readString(), source.readString(), source.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new AICaptionTTSWrap[size];
    }
}
