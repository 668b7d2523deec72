/*
 * Resumes a cancellable continuation with the resource list on success, or with an empty list on
 * any error. Callers never see an exception from it.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;

public final class ResourceListContinuationCallback implements InspirationResultCallback<ResourceItem> {
    public final CancellableContinuation3<List<? extends ResourceItem>> continuation;

    public ResourceListContinuationCallback(CancellableContinuation2 cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onSuccess(List<? extends ResourceItem> list, boolean hasMore) {
        CancellableContinuation3<List<? extends ResourceItem>> cancellableContinuation = this.continuation;
        Result2.constructor_impl(list);
        // Unlike the cutout callbacks, this one does not check isActive before resuming.
        cancellableContinuation.resumeWith(list);
    }

    @Override
    public final void onError(ResourceError errorMsg) {
        // The error is dropped, so callers cannot tell a failed load from an empty result.
        CancellableContinuation3<List<? extends ResourceItem>> cancellableContinuation = this.continuation;
        EmptyList2 list = EmptyList2.INSTANCE;
        Result2.constructor_impl(list);
        cancellableContinuation.resumeWith(list);
    }

    @Override
    public final void onStart() {
    }
}
