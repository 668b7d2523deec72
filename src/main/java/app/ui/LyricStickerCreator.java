/*
 * Rebuilds a LyricStickerModel from a Parcel, reading fields in a fixed order that must match the
 * writer exactly. The order is the base sticker model, a string, two longs, six strings, two
 * optional ints and optional trim info. Two sticker lists, optional fallback fonts and an optional
 * Boolean follow. Optional values are preceded by an int flag where 0 means null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricFailbackFont;
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.InitialTrimInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.ArrayList;

public final class LyricStickerCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Integer num;
        Integer num2;
        InitialTrimInfo initialTrimInfo;
        ArrayList arrayList;
        Boolean bool;
        BaseStickerModel createFromParcel = BaseStickerModel.CREATOR.createFromParcel(parcel);
        String readString = parcel.readString();
        long readLong = parcel.readLong();
        long readLong2 = parcel.readLong();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        String readString5 = parcel.readString();
        String readString6 = parcel.readString();
        String readString7 = parcel.readString();
        boolean z = false;
        // Flag-then-value encoding: 0 yields null, and any other flag means the int that follows
        // is read.
        if (parcel.readInt() == 0) {
            num = null;
        } else {
            num = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readInt() == 0) {
            num2 = null;
        } else {
            num2 = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readInt() == 0) {
            initialTrimInfo = null;
        } else {
            initialTrimInfo = (InitialTrimInfo) InitialTrimInfo.CREATOR.createFromParcel(parcel);
        }
        // The text and info sticker lists have no null flag: their counts come first, so these
        // lists are never null but may be empty.
        int readInt = parcel.readInt();
        ArrayList arrayList2 = new ArrayList(readInt);
        for (int i = 0; i != readInt; i++) {
            arrayList2.add((TextStickerModel) TextStickerModel.CREATOR.createFromParcel(parcel));
        }
        int readInt2 = parcel.readInt();
        ArrayList arrayList3 = new ArrayList(readInt2);
        for (int i2 = 0; i2 != readInt2; i2++) {
            arrayList3.add((InfoStickerModel) InfoStickerModel.CREATOR.createFromParcel(parcel));
        }
        // Fallback fonts do carry a flag, so a flag of 0 gives null rather than an empty list.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt3 = parcel.readInt();
            arrayList = new ArrayList(readInt3);
            for (int i3 = 0; i3 != readInt3; i3++) {
                arrayList.add((LyricFailbackFont) LyricFailbackFont.CREATOR.createFromParcel(parcel));
            }
        }
        // Three-state Boolean: a flag of 0 gives null; otherwise a nonzero int gives true and zero
        // gives false.
        if (parcel.readInt() == 0) {
            bool = null;
        } else {
            if (parcel.readInt() != 0) {
                z = true;
            }
            bool = Boolean.valueOf(z);
        }
        return new LyricStickerModel(createFromParcel, readString, readLong, readLong2, readString2, readString3, readString4, readString5, readString6, readString7, num, num2, initialTrimInfo, arrayList2, arrayList3, arrayList, bool);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LyricStickerModel[i];
    }
}
