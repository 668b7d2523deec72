/*
 * Parameterless statement that empties outreach_records by deleting every row.
 */
package app.ui;

public final class DeleteAllStatement extends BaseSqlStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM outreach_records";
    }

    public DeleteAllStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }
}
