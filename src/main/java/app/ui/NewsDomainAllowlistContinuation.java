/*
 * Resumes the suspended getNewsDomainAllowlist call of a BulletinPreviewRepository. Each resume
 * saves the incoming outcome in result, flags label, and calls the repository method again with
 * this object as its continuation. It returns whatever that call returns.
 */
package app.ui;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinPreviewRepository$bulletinPreviewRepoOperator$1",
   f = "BulletinPreviewRepository.kt",
   l = {24},
   m = "getNewsDomainAllowlist"
)
public final class NewsDomainAllowlistContinuation extends ContinuationImpl2 {
   public int label;
   public Object result;
   public final BulletinPreviewRepository repository;

   public NewsDomainAllowlistContinuation(BulletinPreviewRepository repository, Continuation<? super NewsDomainAllowlistContinuation> continuation) {
      super((Continuation)continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceSection.begin("BulletinPreviewRepository@40af.bulletinPreviewRepoOperator$1$getNewsDomainAllowlist$1");
      // The resumed value is stored here so the re-entered repository method can read it from this
      // object.
      result = outcome;
      // the sign bit marks this continuation as resumed so the call reuses it
      label |= Integer.MIN_VALUE;
      Object allowlist = repository.getNewsDomainAllowlist((String)null, this);
      TraceSection.end("BulletinPreviewRepository@40af.bulletinPreviewRepoOperator$1$getNewsDomainAllowlist$1");
      return allowlist;
   }
}
