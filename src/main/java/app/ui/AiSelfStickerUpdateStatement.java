/*
 * Binds an AISelfStickerEntity into an UPDATE of the ai_self_sticker row keyed by its uid and id,
 * writing every column from the entity and its nested StickerMeta. Nullable values bind SQL NULL,
 * and the ext map is turned into text through ExtConverter.
 */
package app.ui;

import java.util.Map;

public final class AiSelfStickerUpdateStatement extends EntityUpdateAdapter {
    /**
     * Used only to reach its converter while binding ext.
     */
    public final AiSelfStickerDao database;

    public AiSelfStickerUpdateStatement(AiSelfStickerDao dao, AppDatabase appDatabase) {
        super(appDatabase);
        this.database = dao;
    }

    @Override
    public final String createQuery() {
        // Placeholders 1 to 11 set the columns, and 12 and 13 form the WHERE key. UPDATE OR ABORT
        // makes a constraint violation undo only this statement.
        return "UPDATE OR ABORT `ai_self_sticker` SET `uid` = ?,`id` = ?,`sticker_type` = ?,`last_sent_time` = ?,`low_resolution_url` = ?,`mid_resolution_url` = ?,`high_resolution_url` = ?,`set_id` = ?,`creator_uid` = ?,`display_order` = ?,`ext` = ? WHERE `uid` = ? AND `id` = ?";
    }

    @Override
    public final void bind(SqlStatement statement, Object item) {
        AISelfStickerEntity entity = (AISelfStickerEntity) item;
        String text = entity.uid;
        if (text == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, text);
        }

        text = entity.id;
        if (text == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, text);
        }

        // The int sticker type is widened to fit bindLong.
        statement.bindLong(3, (long) entity.stickerType);
        statement.bindLong(4, entity.lastSentTime);
        StickerMeta meta = entity.meta;
        // A null meta binds NULL to all seven meta columns, 5 to 11, in the else branch, so those
        // columns are cleared rather than left as they were.
        if (meta != null) {
            text = meta.lowResolutionUrl;
            if (text == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, text);
            }

            text = meta.midResolutionUrl;
            if (text == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, text);
            }

            text = meta.highResolutionUrl;
            if (text == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, text);
            }

            Long number = meta.setId;
            if (number == null) {
                statement.bindNull(8);
            } else {
                statement.bindLong(8, number);
            }

            number = meta.creatorUid;
            if (number == null) {
                statement.bindNull(9);
            } else {
                statement.bindLong(9, number);
            }

            Integer displayOrder = meta.displayOrder;
            if (displayOrder == null) {
                statement.bindNull(10);
            } else {
                statement.bindLong(10, displayOrder.intValue());
            }

            Map<String, String> ext = meta.ext;
            if (ext == null) {
                statement.bindNull(11);
            } else {
                // This call throws NullPointerException if the converter is null. The text itself
                // comes from the static mapToString.
                this.database.converter.getClass();
                text = ExtConverter.mapToString(ext);
                // A null result from mapToString is stored as NULL, the same as a missing map.
                if (text != null) {
                    statement.bindString(11, text);
                } else {
                    statement.bindNull(11);
                }
            }
        } else {
            statement.bindNull(5);
            statement.bindNull(6);
            statement.bindNull(7);
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
        }

        // The same uid and id are bound again as the WHERE key, so the update finds the row by the
        // entity's own key. A null key matches no row.
        text = entity.uid;
        if (text == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, text);
        }

        text = entity.id;
        if (text == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, text);
        }

    }

}
