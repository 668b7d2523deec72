/*
 * Reads a MixEditingMaterialModel back from a Parcel in a fixed field order, passing the material
 * type and select-method values to their own creators.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.ailive.MixEditingMaterialModel;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectMethodType;
import com.ss.android.ugc.effectmanager.effect.model.Asset;

public final class MixEditingMaterialModelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Arguments are evaluated left to right, so reads follow this order. The int before the
        // second SelectMethodType marks presence: 0 gives null and skips that read. Boolean fields
        // are stored as ints, where nonzero means true.
        return new MixEditingMaterialModel(MixEditingMaterialType.CREATOR.createFromParcel(parcel), parcel.readString(), (UrlModel) parcel.readSerializable(), (Asset) parcel.readParcelable(MixEditingMaterialModel.class.getClassLoader()), parcel.readInt() != 0, parcel.readString(), SelectMethodType.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : SelectMethodType.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MixEditingMaterialModel[i];
    }
}
