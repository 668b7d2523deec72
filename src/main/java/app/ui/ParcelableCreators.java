/*
 * Serves as the Parcelable.Creator for three models chosen by `type`: 0 builds InfoStickerModel, 1
 * builds StickerItemModel and 2 builds MentionSpanData. Reading is delegated to each model's
 * Parcel constructor, which must read fields in the order that model writes them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.mention.MentionSpanData;

public class ParcelableCreators implements Parcelable.Creator {
    // Selects which model type this creator builds.
    public final int type;

    public ParcelableCreators(int type) {
        this.type = type;
    }

    public static final Object createInfoStickerFromParcel(ParcelableCreators self, Parcel p) {
        return new InfoStickerModel(p);
    }

    public static final Object createStickerItemFromParcel(ParcelableCreators self, Parcel p) {
        return new StickerItemModel(p);
    }

    public static final Object createMentionSpanDataFromParcel(ParcelableCreators self, Parcel p) {
        return new MentionSpanData(p);
    }

    /**
     * Returns a typed array whose slots start null; size 3 gives three null entries.
     */
    public static final Object[] newInfoStickerArray(ParcelableCreators self, int size) {
        return new InfoStickerModel[size];
    }

    public static final Object[] newStickerItemArray(ParcelableCreators self, int size) {
        return new StickerItemModel[size];
    }

    public static final Object[] newMentionSpanDataArray(ParcelableCreators self, int size) {
        return new MentionSpanData[size];
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        switch (type) {
            case 0:
                return createInfoStickerFromParcel(this, p);
            case 1:
                return createStickerItemFromParcel(this, p);
            case 2:
                return createMentionSpanDataFromParcel(this, p);
        }
        // An unknown `type` yields null here, and an empty Object array from `newArray` whatever
        // size is requested.
        return null;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return newInfoStickerArray(this, size);
            case 1:
                return newStickerItemArray(this, size);
            case 2:
                return newMentionSpanDataArray(this, size);
        }
        return new Object[]{};
    }
}
