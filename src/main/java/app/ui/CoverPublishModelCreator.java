/*
 * Rebuilds a CoverPublishModel from a Parcel by reading its fields in one fixed order, which must
 * mirror the order they were written; a single mismatch shifts every later read. Booleans arrive
 * as ints, with zero meaning false.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.editSticker.model.CoverPreviewInfo;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.editSticker.model.UploadCustomizeCoverInfo;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CoverPublishModelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new CoverPublishModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        EffectTextModel effectTextModel = (EffectTextModel) parcel.readParcelable(CoverPublishModel.class.getClassLoader());
        float readFloat = parcel.readFloat();
        boolean z = true;
        if (parcel.readInt() == 0) {
            z = false;
        }
        int readInt = parcel.readInt();
        // Count prefix for the float list, for example 2 followed by two floats. A negative count
        // makes the ArrayList constructor throw.
        int readInt2 = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt2);
        for (int i = 0; i != readInt2; i++) {
            arrayList.add(Float.valueOf(parcel.readFloat()));
        }
        // Java evaluates these arguments left to right, so the string, the flag int, the upload
        // info, the serializable list and the preview info are read in that order.
        return new CoverPublishModel(effectTextModel, readFloat, z, readInt, arrayList, parcel.readString(), parcel.readInt() != 0, UploadCustomizeCoverInfo.CREATOR.createFromParcel(parcel), (CopyOnWriteArrayList) parcel.readSerializable(), CoverPreviewInfo.CREATOR.createFromParcel(parcel));
    }
}
