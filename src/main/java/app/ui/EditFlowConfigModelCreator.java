/*
 * Parcelable creator that rebuilds an EditFlowConfigModel from a single string read from the
 * parcel and allocates arrays of that type.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.ugc.aweme.creation.base.EditFlowConfigModel;

public final class EditFlowConfigModelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new EditFlowConfigModel(parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new EditFlowConfigModel[i];
    }
}
