/*
 * Rebuilds a MixEditingMaterialItemPayload from a Parcel by reading, in fixed order, a material
 * type, a name string, a serializable UrlModel, an Asset and an int flag. The writing side must
 * use the same order, or later fields are read from the wrong bytes.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType;
import com.ss.android.ugc.aweme.image.switchmode.payload.MixEditingMaterialItemPayload;
import com.ss.android.ugc.effectmanager.effect.model.Asset;

public final class MixEditingMaterialItemPayloadCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the parcel is read in exactly the order
        // listed; a nonzero final int reads as true.
        return new MixEditingMaterialItemPayload(
                (MixEditingMaterialType) parcel.readParcelable(MixEditingMaterialItemPayload.class.getClassLoader()),
                parcel.readString(),
                (UrlModel) parcel.readSerializable(),
                (Asset) parcel.readParcelable(MixEditingMaterialItemPayload.class.getClassLoader()),
                parcel.readInt() != 0
        );
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
        return new MixEditingMaterialItemPayload[i];
    }
}
