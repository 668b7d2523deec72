/*
 * Binds a StickerRecord into the UPDATE statement for the stickers table. bind fills placeholders
 * 1–15 in the same order as the SET list in createQuery, then binds the id again at 16 for the
 * WHERE clause. Nullable strings become SQL NULL, the boolean becomes 1 or 0, and the tag list is
 * stored as one comma-joined string. The superclass receives the RecentUsedStickerDataBase.
 */
package app.ui;

import com.ss.android.ugc.tools.infosticker.repository.internal.recent.RecentUsedStickerDataBase;

import java.util.List;

public final class RecentStickerUpdateAdapter extends EntityUpdateAdapter {
    public final StickerConverters converters;

    public RecentStickerUpdateAdapter(
            StickerConverters converters,
            RecentUsedStickerDataBase database
    ) {
        super(database);
        this.converters = converters;
    }

    @Override
    public final void bind(
            SqlStatement statement,
            Object object
    ) {
        // The cast throws ClassCastException if anything other than a StickerRecord is passed in.
        StickerRecord entity = (StickerRecord) object;
        // Slot 1 writes back the same id that slot 16 matches on, so the row's key does not
        // change.
        statement.bindLong(1, entity.id);
        if (entity.tableName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.tableName);
        }

        statement.bindLong(3, entity.lastUsedTime);
        if (entity.resourceId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.resourceId);
        }

        if (entity.imageUrl == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.imageUrl);
        }

        if (entity.lokiIconUrl == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.lokiIconUrl);
        }

        // Example: isCustomStickerEntrance true is stored as 1 and false as 0.
        statement.bindLong(7, (long) (entity.isCustomStickerEntrance ? 1 : 0));
        if (entity.thirdPartyUrl == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.thirdPartyUrl);
        }


        if (entity.stickerId == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.stickerId);
        }

        if (entity.customStickerEntranceExtra == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.customStickerEntranceExtra);
        }

        if (entity.customStickerEffectId == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.customStickerEffectId);
        }

        // Width and height are bound as text because these fields are strings.
        if (entity.customStickerWidth == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.customStickerWidth);
        }

        if (entity.customStickerHeight == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.customStickerHeight);
        }

        List<String> tags = entity.tags;
        String joinedTags = null;
        // A null tag list skips joining, so joinedTags stays null and slot 14 gets SQL NULL.
        if (tags != null) {
            joinedTags = JoinUtils.joinToString(tags, ",", null, null, null, 62);
        }

        if (joinedTags == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, joinedTags);
        }

        if (entity.imageLocalPath == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.imageLocalPath);
        }

        // WHERE id: the entity's current id selects the row to update.
        statement.bindLong(16, entity.id);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: on a constraint violation SQLite aborts this statement, undoes its changes and
        // reports the error to the caller.
        return "UPDATE OR ABORT `stickers` SET `id` = ?,`tableName` = ?,`lastUsedTime` = ?,`resourceId` = ?,`imageUrl` = ?,`lokiIconUrl` = ?,`isCustomStickerEntrance` = ?,`thirdPartyUrl` = ?,`stickerId` = ?,`customStickerEntranceExtra` = ?,`customStickerEffectId` = ?,`customStickerWidth` = ?,`customStickerHeight` = ?,`tags` = ?,`imageLocalPath` = ? WHERE `id` = ?";
    }
}
