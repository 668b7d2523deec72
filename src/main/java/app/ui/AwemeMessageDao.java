/*
 * Declares the message store's operations in suspend form: every method takes a continuation as
 * its last argument and returns Object instead of its real result type, which the continuation's
 * type parameter names. Methods cover insert, counts, lookup by id, time-window queries, status
 * update and deletion by age.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

public interface AwemeMessageDao {
    /**
     * Exposes the shared AwemeMessageDaoCompanion singleton as an interface constant.
     */
    AwemeMessageDaoCompanion Companion = AwemeMessageDaoCompanion.INSTANCE;

    /**
     * batchInsert and deleteByCreatedTimeBefore take dedicated continuation classes instead of a
     * generic Continuation.
     */
    Object batchInsert(List items, BatchInsertContinuation continuation);

    Object countBefore(long time, Continuation<? super Integer> continuation);

    Object countByIds(List<String> ids, Continuation<? super Integer> continuation);

    Object countMissing(List<String> ids, Continuation<? super Integer> continuation);

    Object deleteByCreatedTimeBefore(long createdTime, DeleteByCreatedTimeContinuation continuation);

    Object findMessage(String id, Continuation<? super VideoCoverData> continuation);

    Object findMessagesByIds(List<String> ids, Continuation<? super List<VideoCoverData>> continuation);

    Object insertMessage(VideoCoverData data, Continuation<? super Unit> continuation);

    Object queryExplosionItems(String key, long startTime, long endTime, Continuation<? super List<ExplosionCheckItem>> continuation);

    Object queryMessagesWithin(String key, long startTime, long endTime, Continuation<? super List<VideoCoverData>> continuation);

    Object queryVideoRainItems(String key, long startTime, long endTime, Continuation<? super List<VideoRainCheckItem>> continuation);

    Object updateMessageStatus(long status, long creationTime, String messageId, String conversationId, Continuation continuation);
}
