/*
 * Kotlin coroutine continuation for a suspending AuthManagementRepository method. Each resume
 * stores the result, sets the resume marker on label and re-enters the repository method with
 * itself as the continuation. Its return value, either a result or a suspension marker, is passed
 * back. Each resumed step is wrapped in a TraceLogger begin/end pair.
 */
package app.ui;

@ContinuationDebugInfo(c = "com.ss.android.ugc.aweme.setting.repository.AuthManagementRepository", f = "AuthManagementRepository.kt", l = 80, m = "deleteAmazonToken")
public final class DeleteAmazonTokenContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AuthManagementRepository repository;

    public DeleteAmazonTokenContinuation(AuthManagementRepository authManagementRepository, CoroutineContinuation<? super DeleteAmazonTokenContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.repository = authManagementRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        String name = "AuthManagementRepository@27bf.deleteAmazonToken$1";
        TraceLogger.begin(name);
        this.result = value;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Passing this lets the repository method read the stored result and label on re-entry.
        Object deleteAmazonToken = this.repository.deleteAmazonToken(this);
        TraceLogger.end(name);
        return deleteAmazonToken;
    }
}
