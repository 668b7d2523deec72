/*
 * Binds an AISelfStickerEntity's uid and id into a delete that removes the ai_self_sticker row
 * with that pair.
 */
package app.ui;

public final class AiSelfStickerDeleteStatement extends EntityDeleteAdapter {
    public AiSelfStickerDeleteStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ai_self_sticker` WHERE `uid` = ? AND `id` = ?";
    }

    @Override
    public final void bind(SqlStatement statement, Object item) {
        // The cast fails with ClassCastException for any other item type. A null uid or id binds
        // SQL NULL, which never equals a column value, so nothing is deleted.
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

    }

}
