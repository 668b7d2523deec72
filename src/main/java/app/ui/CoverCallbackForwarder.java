/*
 * Wraps a cover callback so each result is relayed onto the main dispatcher. Each call launches
 * one coroutine in EmptyCoroutineScope: CoverFailedCoroutine for an error code,
 * CoverReadyCoroutine for a bitmap. That coroutine then makes the matching call on the wrapped
 * callback.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.services.effect.IEffectService;

// Forwards cover results to the wrapped callback on the main dispatcher
public final class CoverCallbackForwarder implements IEffectService.OnVideoCoverCallback {
    /**
     * The wrapped callback, where every relayed result ends up.
     */
    public final IEffectService.OnVideoCoverCallback sameFrameListener;

    public CoverCallbackForwarder(IEffectService.OnVideoCoverCallback onVideoCoverCallback) {
        this.sameFrameListener = onVideoCoverCallback;
    }

    @Override // com.ss.android.ugc.aweme.services.effect.IEffectService.OnVideoCoverCallback
    public final void onGetVideoCoverFailed(int error) {
        EmptyCoroutineScope scope = EmptyCoroutineScope.INSTANCE;
        DispatcherProvider dispatchers = DispatchersHolder.INSTANCE;
        // The error code goes into the coroutine unchanged.
        CoroutineLauncher.launch(scope, CoroutineDispatchers.main, null, new CoverFailedCoroutine(this.sameFrameListener, error, null), 2);
    }

    @Override // com.ss.android.ugc.aweme.services.effect.IEffectService.OnVideoCoverCallback
    public final void onGetVideoCoverSuccess(Bitmap bitmap) {
        EmptyCoroutineScope scope = EmptyCoroutineScope.INSTANCE;
        DispatcherProvider dispatchers = DispatchersHolder.INSTANCE;
        // The bitmap reference is handed over as is; no copy is made here.
        CoroutineLauncher.launch(scope, CoroutineDispatchers.main, null, new CoverReadyCoroutine(this.sameFrameListener, bitmap, null), 2);
    }
}
