/*
 * Rebuilds an EditPageRestoreActivityModel from a Parcel holding a single int, treated as true
 * when nonzero, and also creates typed arrays of that model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.EditPageRestoreActivityModel;

public final class EditPageRestoreActivityModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new EditPageRestoreActivityModel(parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditPageRestoreActivityModel[i];
    }
}
