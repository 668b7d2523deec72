/*
 * Holds the suspended state of a checkAwemeIsShared call on BulletinRepositoryImpl, with awemeId
 * and userId kept as public fields beside label and result on the object passed back into the
 * call.
 */
package app.ui;

@ContinuationMetadata(
   c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinRepository$_operator$1",
   f = "BulletinRepository.kt",
   l = 353,
   m = "checkAwemeIsShared"
)
public final class AwemeSharedCheckContinuation extends SuspendContinuationImpl {
   public Object awemeId;
   public int label;
   public Object result;
   public final BulletinRepositoryImpl repository;
   public long userId;

   public AwemeSharedCheckContinuation(BulletinRepositoryImpl repository, SuspendContinuation<? super AwemeSharedCheckContinuation> completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BulletinRepository@27da._operator$1$checkAwemeIsShared$1");
      this.result = result;
      // Sets the sign bit of label before re-entry through this object.
      this.label |= Integer.MIN_VALUE;
      // Re-enters the repository with null and zero arguments and returns whatever it gives.
      result = this.repository.checkAwemeIsShared(null, 0L, this);
      TraceLogger.end("BulletinRepository@27da._operator$1$checkAwemeIsShared$1");
      return result;
   }
}
