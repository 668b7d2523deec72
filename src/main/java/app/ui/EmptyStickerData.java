/*
 * Singleton sticker source that carries no data; it resolves its metadata and items through
 * StickerDataUtils, which gives null for this type.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.im.common.model.IMStickerSetMetaData;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import java.util.List;

public final class EmptyStickerData implements StickerSource3 {
    public static final EmptyStickerData INSTANCE = new EmptyStickerData();

    @Override
    @Nullable
    public StickerSetCreated asStickerSetEntry() {
        // This class is not a StickerSetCreated, so the check fails and the method returns null.
        return ((Object) this) instanceof StickerSetCreated ? (StickerSetCreated) (Object) this : null;
    }

    @Override
    @Nullable
    public IMStickerSetMetaData getMetaData() {
        return StickerDataUtils.getStickerSetMetaData(this);
    }

    @Override
    @Nullable
    public List<StickerItem> getItems() {
        return StickerDataUtils.getStickerItems(this);
    }
}
