/*
 * Holds the suspended state of a getBulletinListResponse call on BulletinRepositoryImpl, with an
 * id field kept beside label and result on the object passed back into the call.
 */
package app.ui;

@ContinuationMetadata(
   c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinRepository$_operator$1",
   f = "BulletinRepository.kt",
   l = 152,
   m = "getBulletinListResponse"
)
public final class BulletinListResponseContinuation extends SuspendContinuationImpl {
   public Object id;
   public int label;
   public Object result;
   public final BulletinRepositoryImpl repository;

   public BulletinListResponseContinuation(BulletinRepositoryImpl repository, SuspendContinuation<? super BulletinListResponseContinuation> completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BulletinRepository@27da._operator$1$getBulletinListResponse$1");
      this.result = result;
      // Sets the sign bit of label before re-entry through this object.
      this.label |= Integer.MIN_VALUE;
      // Re-enters the repository with null arguments, passing this continuation, and returns its
      // result as is.
      result = this.repository.getBulletinListResponse(null, null, null, this);
      TraceLogger.end("BulletinRepository@27da._operator$1$getBulletinListResponse$1");
      return result;
   }
}
