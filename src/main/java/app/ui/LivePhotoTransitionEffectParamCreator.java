/*
 * Rebuilds a LivePhotoTransitionEffectParam from two strings read in order, and supplies typed
 * arrays for Parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoTransitionEffectParam;

// ─────────────────────────────────────────────────────────────────────────────
// Parcelable.Creator<LivePhotoTransitionEffectParam>
// ─────────────────────────────────────────────────────────────────────────────

public final class LivePhotoTransitionEffectParamCreator
        implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The order matters here. Swapping these two reads would swap the two transitions, since
        // the parcel does not name them.
        String transition1 = parcel.readString();
        String transition2 = parcel.readString();
        return new LivePhotoTransitionEffectParam(transition1, transition2);
    }

    @Override
    public Object[] newArray(int i) {
        return new LivePhotoTransitionEffectParam[i];
    }
}
