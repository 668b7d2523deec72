/*
 * Holds the suspended state of a getPollVoteDetail call on BulletinRepositoryImpl. authorId,
 * count, extras, pollId, itemId and pending are public fields beside label and result on the
 * object passed back into the call.
 */
package app.ui;

@ContinuationMetadata(
   c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinRepository$_operator$1",
   f = "BulletinRepository.kt",
   l = 323,
   m = "getPollVoteDetail"
)
public final class PollVoteDetailContinuation extends SuspendContinuationImpl {
   public long authorId;
   public int count;
   public Object extras;
   public int label;
   public long pollId;
   public Object result;
   public final BulletinRepositoryImpl repository;
   public long itemId;
   public Object pending;

   public PollVoteDetailContinuation(BulletinRepositoryImpl repository, SuspendContinuation<? super PollVoteDetailContinuation> completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BulletinRepository@27da._operator$1$getPollVoteDetail$1");
      this.result = result;
      // Sets the sign bit of label before re-entry through this object.
      this.label |= Integer.MIN_VALUE;
      // Re-enters the repository with zero and null arguments and returns its result unchanged.
      result = this.repository.getPollVoteDetail(0, 0L, 0L, 0L, null, 0, null, this);
      TraceLogger.end("BulletinRepository@27da._operator$1$getPollVoteDetail$1");
      return result;
   }
}
