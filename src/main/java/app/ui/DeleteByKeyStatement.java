/*
 * Deletes one outreach record selected by its unique_key, binding the key from a
 * CachedOutreachRecord.
 */
package app.ui;

public final class DeleteByKeyStatement extends EntityUpdateAdapter {
    @Override
    public final void bind(SqlStatement statement, Object obj) {
        String str = ((CachedOutreachRecord) obj).uniqueKey;
        // A null key binds SQL NULL, which = never matches, so nothing is deleted.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `outreach_records` WHERE `unique_key` = ?";
    }

    public DeleteByKeyStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }
}
