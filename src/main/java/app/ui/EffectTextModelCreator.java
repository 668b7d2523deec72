/*
 * Rebuilds an EffectTextModel from a Parcel in a fixed order: a boolean as an int, a
 * StickerItemModel, optional cover info, a string and an optional Integer.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.editSticker.model.CreateAwemeCoverInfo;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;

public final class EffectTextModelCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new EffectTextModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z = true;
        if (parcel.readInt() == 0) {
            z = false;
        }
        StickerItemModel stickerItemModel = (StickerItemModel) parcel.readParcelable(EffectTextModel.class.getClassLoader());
        // Optional values carry an int marker first: 0 means null, and nothing more is read for
        // that value.
        CreateAwemeCoverInfo createFromParcel = parcel.readInt() == 0 ? null : CreateAwemeCoverInfo.CREATOR.createFromParcel(parcel);
        String readString = parcel.readString();
        Integer num = null;
        // For example, the ints 1 then 42 give 42, while a lone 0 gives null.
        if (!(parcel.readInt() == 0)) {
            num = Integer.valueOf(parcel.readInt());
        }
        return new EffectTextModel(z, stickerItemModel, createFromParcel, readString, num);
    }
}
