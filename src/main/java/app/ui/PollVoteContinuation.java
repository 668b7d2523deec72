/*
 * Holds the suspended state of a pollVote call on BulletinRepositoryImpl; label and result are
 * stored here, and the repository is kept for resuming.
 */
package app.ui;

@ContinuationMetadata(
   c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinRepository$_operator$1",
   f = "BulletinRepository.kt",
   l = 295,
   m = "pollVote"
)
public final class PollVoteContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final BulletinRepositoryImpl repository;

   public PollVoteContinuation(BulletinRepositoryImpl repository, SuspendContinuation<? super PollVoteContinuation> completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BulletinRepository@27da._operator$1$pollVote$1");
      this.result = result;
      // Sets the sign bit of label before re-entry through this object.
      this.label |= Integer.MIN_VALUE;
      // Re-enters pollVote with all-zero arguments and returns its result unchanged.
      result = this.repository.pollVote(0, 0L, 0L, 0L, 0L, 0, this);
      TraceLogger.end("BulletinRepository@27da._operator$1$pollVote$1");
      return result;
   }
}
