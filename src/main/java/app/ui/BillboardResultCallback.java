/*
 * Turns the billboard display callback into the result of a suspended coroutine. Each outcome
 * resumes the stored continuation: a failure resumes it with an ActionError and a success resumes
 * it with an ActionSuccess.
 */
package app.ui;

public final class BillboardResultCallback implements BillboardDisplayCallback {
    public final ResumableContinuation<SeaActionResult> continuation;

    public BillboardResultCallback(ResumableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(String str) {
        Continuation continuation = this.continuation;
        // The failure text becomes the error message, under the billboard exception code.
        ActionError actionError = new ActionError(ActionErrorCode.BILLBOARD_ERROR_EXCEPTION.getCode(), str, null);
        ResultOps.constructor_impl(actionError);
        continuation.resumeWith(actionError);
    }

    @Override
    public final void onSuccess() {
        Continuation continuation = this.continuation;
        ActionSuccess actionSuccess = new ActionSuccess(null, 3);
        ResultOps.constructor_impl(actionSuccess);
        continuation.resumeWith(actionSuccess);
    }
}
