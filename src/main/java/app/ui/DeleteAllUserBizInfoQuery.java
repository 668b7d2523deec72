/*
 * Supplies an unparameterised SQL DELETE that removes every row from IM_USER_BIZ_INFO.
 */
package app.ui;

public final class DeleteAllUserBizInfoQuery extends BaseSqlStatement {
    public DeleteAllUserBizInfoQuery(final AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String query = "DELETE FROM IM_USER_BIZ_INFO";
        return query;
    }
}
