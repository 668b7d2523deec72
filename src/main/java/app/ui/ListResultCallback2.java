/*
 * Turns the start-less resource callback into a one-shot resume of a cancellable continuation that
 * yields a CutoutPanelResourceResult. Both outcomes are resumed only while the continuation is
 * still active. A callback that arrives after cancellation or completion is therefore dropped
 * rather than resuming twice.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;

public final class ListResultCallback2 extends ResourceCallbackBase<ResourceItem> {
    public final CancellableContinuation3<CutoutPanelResourceResult> continuation;

    public ListResultCallback2(
            CancellableContinuation2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(List<? extends ResourceItem> list, boolean hasMore) {
        // This guard drops late callbacks, for example one arriving after the coroutine was
        // cancelled.
        if (this.continuation.isActive()) {
            CancellableContinuation3<CutoutPanelResourceResult> cancellableContinuation3 = this.continuation;
            // On success the result carries the list, an empty message, the success flag true and
            // no error code. The hasMore value is not passed on.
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
            // The message falls back to "" when there is no cause or the cause has no message.
            if (cause == null || (message = cause.getMessage()) == null) {
                message = "";
            }
            // On failure the result carries an empty list, the message, false and the error's
            // code.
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
