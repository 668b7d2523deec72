/*
 * Writes a CachedOutreachRecord into outreach_records. bind copies the record's eight string
 * fields and createTime into the nine placeholders of the insert, in the same order as the column
 * list, so the field order and the column list must change together.
 */
package app.ui;

public final class InsertRecordAdapter extends InsertAdapter {
    @Override
    public final void bind(SqlStatement statement, Object entity) {
        CachedOutreachRecord cachedOutreachRecord = (CachedOutreachRecord) entity;
        String str = cachedOutreachRecord.uniqueKey;
        // Each string field binds SQL NULL when absent instead of failing, so partially filled
        // records still insert.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = cachedOutreachRecord.outreachKey;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        String str3 = cachedOutreachRecord.outreachType;
        if (str3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str3);
        }
        String str4 = cachedOutreachRecord.triggerScene;
        if (str4 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str4);
        }
        String str5 = cachedOutreachRecord.triggerSession;
        if (str5 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str5);
        }
        String str6 = cachedOutreachRecord.showReportInfoJson;
        if (str6 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str6);
        }
        String str7 = cachedOutreachRecord.clickReportInfoListJson;
        if (str7 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str7);
        }
        String str8 = cachedOutreachRecord.outreachInfoJson;
        if (str8 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str8);
        }
        // createTime is bound as a long at position 9 with no null branch, matching the final
        // create_time column.
        statement.bindLong(9, cachedOutreachRecord.createTime);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE follows SQLite's conflict rules: an insert that conflicts deletes the
        // existing row and stores the new one instead of aborting. Writing the same record twice
        // therefore leaves one row when a uniqueness constraint covers the conflicting column.
        return "INSERT OR REPLACE INTO `outreach_records` (`unique_key`,`outreach_key`,`outreach_type`,`trigger_scene`,`trigger_session`,`show_report_info`,`click_report_info_list`,`outreach_info`,`create_time`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public InsertRecordAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }
}
