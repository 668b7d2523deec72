/*
 * Coroutine exception handler for a bridge call. When the coroutine it is attached to fails, it
 * completes the bridge's CompletionBlock with code 0 and "error". Then, if an Activity was
 * supplied, it shows a toast with an info icon.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CompletionExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public final CompletionBlock completionBlock;
    public final Activity activity;

    public CompletionExceptionHandler(final ExceptionHandlerKey key, final CompletionBlock completionBlock, final Activity activity) {
        super(key);
        this.completionBlock = completionBlock;
        this.activity = activity;
    }

    @Override
    public final void handleException(final CoroutineContext coroutineContext, final Throwable t) {
        final String s = "e: " + t.getMessage();
        // The callback is completed before the Activity check, so the bridge caller gets an answer
        // even when no toast can be shown.
        BridgeCallbacks.completeWith(this.completionBlock, 0, "error", null, 4);
        final Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        final ToastBuilder toastBuilder = new ToastBuilder(activity);
        toastBuilder.setText(activity.getString(R.string.c99));
        toastBuilder.setIcon(R.raw.icon_info_circle_fill);
        toastBuilder.show();
    }
}
