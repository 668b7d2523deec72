/*
 * Parcelable creator that rebuilds IMComposerInfo from three strings read in order, turning each
 * null string into an empty one.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.camera.core.api.effect.IMComposerInfo;

public final class IMComposerInfoCreator implements Parcelable.Creator<IMComposerInfo> {
    @Override // android.os.Parcelable.Creator
    public final IMComposerInfo createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        String str = "";
        if (readString == null) {
            readString = str;
        }
        String readString2 = parcel.readString();
        if (readString2 == null) {
            readString2 = str;
        }
        String readString3 = parcel.readString();
        if (readString3 != null) {
            str = readString3;
        }
        // Reads must stay in the same order as the parcel was written, or the three strings land
        // in the wrong fields.
        return new IMComposerInfo(readString, readString2, str, 8);
    }

    @Override // android.os.Parcelable.Creator
    public final IMComposerInfo[] newArray(int i) {
        // Array of the requested size for the framework to fill; its elements start null.
        return new IMComposerInfo[i];
    }
}
