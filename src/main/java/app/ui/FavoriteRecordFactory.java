/*
 * Turns a sticker item into a favorite-sticker record for the given user, but only when the item
 * has a favorite time.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

public final class FavoriteRecordFactory {
    @Nullable
    public static FavouriteStickerEntity toFavoriteRecord(@NonNull StickerItem stickerItem, String currUid) {
        Long favoriteTime = stickerItem.getFavoriteTime();
        // An item with no favorite time (null) yields null.
        if (favoriteTime != null) {
            long addTime = favoriteTime.longValue();
            StickerEntity stickerEntity = StickerRecordMapper.toRecord(stickerItem);
            // Also yields null when the base record mapping fails; otherwise the favorite record
            // reuses that record's id, meta and extra.
            if (stickerEntity == null) {
                return null;
            }
            return new FavouriteStickerEntity(currUid, stickerEntity.id, stickerEntity.meta, addTime, stickerEntity.extra);
        }
        return null;
    }
}
