/*
 * Supplies a one-placeholder SQL DELETE on IM_USER_BIZ_INFO, so callers must bind the UID value at
 * position 1.
 */
package app.ui;

public final class DeleteUserBizInfoByUidQuery extends BaseSqlStatement {
    public DeleteUserBizInfoByUidQuery(final AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String query = "DELETE FROM IM_USER_BIZ_INFO WHERE UID = ?";
        return query;
    }
}
