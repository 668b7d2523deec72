/*
 * Holds the suspended state of a deleteBulletin call on BulletinBoardProfileRepository; label and
 * result are stored here, and the repository is kept so the call can be resumed.
 */
package app.ui;

@ContinuationMetadata(
   c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1",
   f = "BulletinProfileRepository.kt",
   l = 415,
   m = "deleteBulletin"
)
public final class DeleteBulletinContinuation extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final BulletinBoardProfileRepository repository;

   public DeleteBulletinContinuation(BulletinBoardProfileRepository repository, SuspendContinuation<? super DeleteBulletinContinuation> completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$deleteBulletin$1");
      this.result = result;
      // Sets the sign bit of label before handing this object back to the call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters deleteBulletin with a zero id argument and returns its result unchanged.
      result = this.repository.deleteBulletin(0L, this);
      TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$deleteBulletin$1");
      return result;
   }
}
