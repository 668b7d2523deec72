/*
 * Adapts a resource callback into a single resume of a cancellable continuation carrying a
 * CutoutPanelResourceResult, with the same logic as ListResultCallback2. Success and error are
 * both ignored once the continuation is no longer active, so a second or late callback cannot
 * resume it again.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;

public final class ListResultCallbackSecond extends ResourceCallbackBase<ResourceItem> {
    public final CancellableContinuation3<CutoutPanelResourceResult> continuation;

    public ListResultCallbackSecond(
            CancellableContinuation2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(List<? extends ResourceItem> list, boolean hasMore) {
        // Checking isActive first stops a resume after cancellation or an earlier resume.
        if (this.continuation.isActive()) {
            CancellableContinuation3<CutoutPanelResourceResult> cancellableContinuation3 = this.continuation;
            // The success result is the list, an empty message, true and a null code, and the
            // hasMore flag is dropped.
            CutoutPanelResourceResult resourceResult = new CutoutPanelResourceResult(list, "", true, null);
            Result2.constructor_impl(resourceResult);
            cancellableContinuation3.resumeWith(resourceResult);
        }
    }

    @Override
    public final void onError(ResourceError error) {
        if (this.continuation.isActive()) {
            CancellableContinuation3<CutoutPanelResourceResult> cancellableContinuation3 = this.continuation;
            Throwable cause = error.cause;
            String message;
            // The message becomes "" if the cause is missing or its getMessage returns null.
            if (cause == null || (message = cause.getMessage()) == null) {
                message = "";
            }
            // The error result pairs an empty list with the message, false and the error code, so
            // callers can still read the code.
            CutoutPanelResourceResult resourceResult = new CutoutPanelResourceResult(
                    EmptyList2.INSTANCE,
                    message,
                    false,
                    error.code);
            Result2.constructor_impl(resourceResult);
            cancellableContinuation3.resumeWith(resourceResult);
        }
    }
}
