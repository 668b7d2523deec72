/*
 * Single-argument function that captures a DAO, two ids and a time window, and runs
 * queryEligibleForExplosion with the continuation it is invoked with.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ExplosionQueryLambda implements Function1 {
    public final AwemeMessageKvDao dao;
    public final String ownerId;
    public final String conversationId;
    public final long startTime;
    public final long endTime;

    @Override
    public final Object invoke(Object continuation) {

        // The one argument is cast to Continuation; anything else fails with ClassCastException.
        return MessageBatchCheckKt.queryEligibleForExplosion(dao, ownerId, conversationId, startTime, endTime, (Continuation)continuation);
    }
    public ExplosionQueryLambda(AwemeMessageKvDao kvDao, String owner, String convId, long sTime, long eTime) {

        dao = kvDao;
        ownerId = owner;
        conversationId = convId;
        startTime = sTime;
        endTime = eTime;
    }

}
