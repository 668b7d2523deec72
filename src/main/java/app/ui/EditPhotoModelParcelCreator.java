/*
 * Rebuilds an EditPhotoModel from one int read from a Parcel, where any nonzero value becomes
 * true.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.EditPhotoModel;

public final class EditPhotoModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new EditPhotoModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // For example, 0 gives false, while 1 or -1 gives true.
        return new EditPhotoModel(parcel.readInt() != 0);
    }
}
