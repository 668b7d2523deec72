/*
 * Parcelable creator that rebuilds a PhotoModeEditingStage from two optional enum values, stored
 * by constant name, followed by three booleans stored as ints.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.PhotoModeEditingStage;

public final class PhotoModeEditingStageCreator implements Parcelable.Creator {

	@Override
    public final Object createFromParcel(Parcel parcel) {
        PhotoModeEditingMode editingMode = null;
        // A zero flag leaves the enum null. Otherwise valueOf maps the name string back to a
        // constant and throws IllegalArgumentException when no constant has that name.
        if (parcel.readInt() != 0) {
            editingMode = PhotoModeEditingMode.valueOf(
                    parcel.readString()
            );
        }

        PhotoItemType itemType = null;
        if (parcel.readInt() != 0) {
            itemType = PhotoItemType.valueOf(
                    parcel.readString()
            );
        }

        // For each of the three flags, any nonzero int reads as true.
        boolean isRetouchShown = parcel.readInt() != 0;
        boolean isSingleAdjust = parcel.readInt() != 0;
        boolean isRestored = parcel.readInt() != 0;

        return new PhotoModeEditingStage(
                editingMode,
                itemType,
                isRetouchShown,
                isSingleAdjust,
                isRestored
        );
    }

	@Override
    public final Object[] newArray(int size) {
        return new PhotoModeEditingStage[size];
    }
}
