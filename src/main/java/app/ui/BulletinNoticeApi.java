/*
 * Declares bulletin fetches. One vote fetch reports through a callback and returns a disposable.
 * Two suspending fetches, for detail and for paged results, resume through a Continuation.
 */
package app.ui;

public interface BulletinNoticeApi extends Operator2 {
   Disposable8 fetchBulletinVotes(int type, long firstId, long secondId, BulletinStateCallback callback, Integer position, String extra);

   Object fetchBulletinDetail(Long cursor, long firstId, long secondId, String key, String extra, int type, Continuation continuation);

   Object fetchBulletinPage(long firstId, long secondId, String key, int type, String extra, Long cursor, boolean flag, Continuation<? super BulletinEmojiDetailResultWrapper> continuation);
}
