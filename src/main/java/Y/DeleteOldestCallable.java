/*
 * Deletes old rows from one of two DAOs inside a database transaction, chosen by kind, and returns
 * Kotlin's Unit. Kind 0 casts dao to RuleHitCacheDao and kind 1 to AiQuickReplyDao, so the
 * constructor used must agree with the kind passed. Both paths acquire the DAO's
 * deleteOldestStatement, bind the limit, run it, and release the statement afterwards.
 */
package Y;

import X.AiQuickReplyDao;
import X.RuleHitCacheDao;
import X.SqlStatement;
import X.TraceLogger;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteOldestCallable implements Callable<Object>{
    public Object dao;
    public int maxCount;
    public final int kind;

    public DeleteOldestCallable(RuleHitCacheDao dao, int maxCount, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.maxCount = maxCount;
    }

    /**
     * Fixes maxCount at 1000, the value later bound to the statement's first parameter.
     */
    public DeleteOldestCallable(AiQuickReplyDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.maxCount = 1000;
    }

    @Override
    public final Object call(){
        switch(kind){
            case 0:{
                return deleteOldest(this);
            }
            case 1:{
                return deleteOldestEntries(this);
            }
        }
        return null;
    }
    public static final Object deleteOldest( DeleteOldestCallable task){
        TraceLogger.begin("StrategyRuleHitCacheDao_Impl@9a97.deleteOldest$1");
        SqlStatement statement = ((RuleHitCacheDao) task.dao).deleteOldestStatement.acquire();
        // Binds maxCount to the statement's first parameter before the transaction begins.
        statement.bindInt(1, task.maxCount);
        ((RuleHitCacheDao) task.dao).database.beginTransaction();

        Unit unit;
        try {
            // setTransactionSuccessful is reached only if the update returns normally; the finally
            // block ends the transaction and releases the statement on both the normal and the
            // exception path, so the statement is always handed back.
            statement.executeUpdateDelete();
            ((RuleHitCacheDao) task.dao).database.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            ((RuleHitCacheDao) task.dao).database.endTransaction();
            ((RuleHitCacheDao) task.dao).deleteOldestStatement.release(statement);
        }
        TraceLogger.end("StrategyRuleHitCacheDao_Impl@9a97.deleteOldest$1");
        return unit;
    }
    public static final Object deleteOldestEntries( DeleteOldestCallable task){
        TraceLogger.begin("AIQuickReplyDao_Impl@45a9.deleteOldestEntries$1");
        SqlStatement statement = ((AiQuickReplyDao) task.dao).deleteOldestStatement.acquire();
        statement.bindInt(1, task.maxCount);
        ((AiQuickReplyDao) task.dao).database.beginTransaction();
        Unit unit;
        try {
            // Same transaction pattern as deleteOldest: success is marked only after the update
            // returns, and the finally block always ends the transaction and releases the
            // statement.
            statement.executeUpdateDelete();
            ((AiQuickReplyDao) task.dao).database.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            ((AiQuickReplyDao) task.dao).database.endTransaction();
            ((AiQuickReplyDao) task.dao).deleteOldestStatement.release(statement);
        }
        TraceLogger.end("AIQuickReplyDao_Impl@45a9.deleteOldestEntries$1");
        return unit;
    }

}
