/*
 * Resumes DatabaseMigrationWorker's doWork: invokeSuspend records the value it is resumed with and
 * flags label, then calls doWork with this same object and returns whatever doWork returns,
 * between trace begin and end markers.
 */
package app.ui;

import com.bytedance.ies.im.core.opt.DatabaseMigrationWorker;

public final class DatabaseMigrationWorkerContinuation extends SuspendContinuationImpl {
    public long J$0;
    public Object result;
    public int label;
    public final DatabaseMigrationWorker worker;

    public DatabaseMigrationWorkerContinuation(DatabaseMigrationWorker databaseMigrationWorker, Continuation<? super DatabaseMigrationWorkerContinuation> continuation) {
        super(continuation);
        this.worker = databaseMigrationWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DatabaseMigrationWorker@250e.doWork$1");
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower 31 bits of label.
        this.label |= Integer.MIN_VALUE;
        Object doWork = this.worker.doWork(this);
        TraceLogger.end("DatabaseMigrationWorker@250e.doWork$1");
        return doWork;
    }
}
