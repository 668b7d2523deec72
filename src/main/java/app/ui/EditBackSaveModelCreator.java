/*
 * Rebuilds an EditBackSaveModel from a Parcel by reading one int as a boolean, where nonzero is
 * true, and then one string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.EditBackSaveModel;

public final class EditBackSaveModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new EditBackSaveModel(parcel.readInt() != 0, parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditBackSaveModel[i];
    }
}
