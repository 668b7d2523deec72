/*
 * Rebuilds a MemeSongTextStickerModel from a Parcel in writer order. The fields are the base
 * model, a string, an int, a string and a string list, then a list of double lists. An int, a
 * TextFontModel, a boolean, a string and a final boolean close it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.MemeSongTextStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;

import java.util.ArrayList;

public final class MemeSongTextStickerCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        BaseStickerModel createFromParcel = BaseStickerModel.CREATOR.createFromParcel(parcel);
        String readString = parcel.readString();
        int readInt = parcel.readInt();
        String readString2 = parcel.readString();
        ArrayList createStringArrayList = parcel.createStringArrayList();
        int readInt2 = parcel.readInt();
        // Nested list: an outer count, then for each entry its own count and doubles; outer count
        // 2 with inner counts 1 and 3 reads four doubles.
        ArrayList arrayList = new ArrayList(readInt2);
        for (int i = 0; i != readInt2; i++) {
            int readInt3 = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt3);
            for (int i2 = 0; i2 != readInt3; i2++) {
                arrayList2.add(Double.valueOf(parcel.readDouble()));
            }
            arrayList.add(arrayList2);
        }
        // Java evaluates constructor arguments left to right, so these inline reads consume the
        // parcel in order; each boolean is an int where nonzero means true.
        return new MemeSongTextStickerModel(createFromParcel, readString, readInt, readString2, createStringArrayList, arrayList, parcel.readInt(), TextFontModel.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MemeSongTextStickerModel[i];
    }
}
