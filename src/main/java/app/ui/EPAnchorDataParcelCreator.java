/*
 * Rebuilds an EPAnchorData from four strings read in order from a Parcel, and creates typed arrays
 * of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.EPAnchorData;

public final class EPAnchorDataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new EPAnchorData[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Strings written as null come back as null.
        return new EPAnchorData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }
}
