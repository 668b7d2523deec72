/*
 * Rebuilds a MigrateModel from a single int-encoded boolean read from a Parcel, and creates typed
 * arrays of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.migrate.MigrateModel;

public final class MigrateModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new MigrateModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z;
        // Only an exact zero gives false; 1 and -1 both give true.
        if (parcel.readInt() != 0) {
            z = true;
        } else {
            z = false;
        }
        return new MigrateModel(z);
    }
}
