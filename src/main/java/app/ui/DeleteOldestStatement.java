/*
 * Deletes up to ? of the oldest rows of one outreach_type, chosen by ascending create_time in a
 * unique_key subquery.
 */
package app.ui;

public final class DeleteOldestStatement extends BaseSqlStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM outreach_records WHERE unique_key IN (SELECT unique_key FROM outreach_records WHERE outreach_type = ? ORDER BY create_time ASC LIMIT ?)";
    }

    public DeleteOldestStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }
}
