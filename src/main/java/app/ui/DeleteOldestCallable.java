/*
 * Trims outreach_records for one outreach_type by running the DAO's shared delete-oldest statement
 * inside a database transaction, then returns Unit. It borrows the statement from the DAO, binds
 * the type and the limit, and always hands the statement back in the finally block.
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteOldestCallable implements Callable {
    public final OutreachRecordDao dao;


    public final String outreachType;


    public final int limit;

    @Override
    public final Object call() {
        TraceLogger.begin("OutreachRecordDao_Impl@9b4d.deleteOldestByOutreachType$1");
        SqlStatement acquire = this.dao.deleteOldestStatement.acquire();
        String str = this.outreachType;
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // The limit caps the subquery. For example, five rows of a type with limit 2 lose their
        // two earliest rows by create_time.
        acquire.bindLong(2, this.limit);
        this.dao.database.beginTransaction();
        Unit unit;
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteOldestStatement.release(acquire);
        }
        TraceLogger.end("OutreachRecordDao_Impl@9b4d.deleteOldestByOutreachType$1");
        return unit;
    }

    public DeleteOldestCallable(OutreachRecordDao outreachRecordDao, String str, int i) {
        this.dao = outreachRecordDao;
        this.outreachType = str;
        this.limit = i;
    }
}
