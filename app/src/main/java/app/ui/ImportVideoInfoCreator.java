/*
 * Rebuilds ImportVideoInfo objects from a Parcel by handing the whole parcel to ImportVideoInfo's
 * constructor, and allocates ImportVideoInfo arrays of a requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;

public final class ImportVideoInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new ImportVideoInfo(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ImportVideoInfo[i];
    }
}
