/*
 * Rebuilds a MagicCombineEffectModel from a Parcel. It reads a count, then that many parcelable
 * items loaded with the model's class loader, then a nested TaskInfoInCreativeModel read by that
 * type's own creator.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.TaskInfoInCreativeModel;
import com.ss.android.ugc.aweme.creative.model.magic.MagicCombineEffectModel;

import java.util.ArrayList;

public final class MagicCombineEffectModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException; a count
        // of zero reads no items.
        int readInt = parcel.readInt();
        ArrayList items = new ArrayList(readInt);
        for (int i = 0; i != readInt; i++) {
            items.add(parcel.readParcelable(MagicCombineEffectModel.class.getClassLoader()));
        }
        // The nested task info is read only after all list items, so the parcel must have been
        // written with the list first.
        return new MagicCombineEffectModel(
                items,
                TaskInfoInCreativeModel.CREATOR.createFromParcel(parcel)
        );
    }

    @Override
    public final Object[] newArray(int i) {
        return new MagicCombineEffectModel[i];
    }
}
