/*
 * Parcelable creator that rebuilds AIChatGenNodeSrcInfo objects from a parcel and allocates typed
 * arrays of them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNodeSrcInfo;

public final class AIChatGenNodeSrcInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads a string, then two ints, in the same order in which the object was written to the
        // parcel.
        return new AIChatGenNodeSrcInfo(parcel.readString(), parcel.readInt(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new AIChatGenNodeSrcInfo[i];
    }
}
