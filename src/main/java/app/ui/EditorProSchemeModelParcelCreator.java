/*
 * Rebuilds an EditorProSchemeModel from a Parcel by reading a string, an optional EPAnchorData, an
 * int-encoded flag and then a second string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.EPAnchorData;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProSchemeModel;

public final class EditorProSchemeModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        // A zero marker int means there is no anchor, and nothing more is read for it. Otherwise
        // EPAnchorData's CREATOR consumes the anchor's fields before the flag is read.
        EPAnchorData ePAnchorData = parcel.readInt() == 0 ? null : (EPAnchorData) EPAnchorData.CREATOR.createFromParcel(parcel);
        return new EditorProSchemeModel(readString, ePAnchorData, parcel.readInt() != 0, parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditorProSchemeModel[i];
    }
}
