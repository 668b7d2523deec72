/*
 * Supplies the SQL and parameter binding that update one RECENT_SHARE row from a
 * RecentShareEntity, matching the row on ID and CURR_UID.
 */
package app.ui;

public final class RecentShareUpdateAdapter extends EntityUpdateAdapter {
    public RecentShareUpdateAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops the statement on a constraint violation and undoes its changes; ID and
        // CURR_UID are also rewritten with the same values they are matched on.
        return "UPDATE OR ABORT `RECENT_SHARE` SET `CURR_UID` = ?,`ID` = ?,`SHARE_TIME` = ?,`SHARE_TYPE` = ?,`SEND_TIME` = ? WHERE `ID` = ? AND `CURR_UID` = ?";
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        // Positions 1 to 5 fill the SET columns in order, and 6 and 7 repeat id and currentUid for
        // WHERE. A null key binds NULL, which never equals a column value, so such an entity
        // updates no row.
        RecentShareEntity recentShareEntity = (RecentShareEntity) obj;
        if (recentShareEntity.currentUid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, recentShareEntity.currentUid);
        }
        if (recentShareEntity.id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, recentShareEntity.id);
        }
        // shareTime and sendTimeMillis are primitive fields, so they are bound as longs with no
        // null check.
        statement.bindLong(3, recentShareEntity.shareTime);
        if (recentShareEntity.shareType == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, recentShareEntity.shareType);
        }
        statement.bindLong(5, recentShareEntity.sendTimeMillis);
        if (recentShareEntity.id == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, recentShareEntity.id);
        }
        if (recentShareEntity.currentUid == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, recentShareEntity.currentUid);
        }
    }
}
