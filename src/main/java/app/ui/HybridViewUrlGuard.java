/*
 * Checks a bridge call's view and page URL before running an action. On any failed check it fails
 * through the completion block with code 0 and a message that starts with the method name. The
 * view must be a WebView or LynxView, the URL must be non-null, and its path and host must pass
 * one of two JsbPassListChecker tests.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.zenlafen.tasm.LynxView;

import kotlin.jvm.functions.Function0;

public final class HybridViewUrlGuard {
    public static final int ZERO = 0;

    // Runs the action only for a WebView or Lynx view whose URL passes the pass list check.
    public static void guard(Object view, String hybridUrl, BridgeCallContext callContext, CompletionBlock completionBlock, String methodName, Function0 action) {
        if (!(view instanceof WebView) && !(view instanceof LynxView)) {
            BridgeCallbacks.fail(completionBlock, 0, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(methodName).append(" get wrong view")), null, 4);
        } else if (hybridUrl == null) {
            BridgeCallbacks.fail(completionBlock, 0, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(methodName).append(" get wrong url")), null, 4);
        } else {
            Uri uri = UriProtector.parse(hybridUrl);
            String path = uri.getPath();
            String host = uri.getHost();
            // The full-pass test runs first, and the prefix test runs only if it rejects, so
            // either test can allow the action.
            if (JsbPassListChecker.matchesFullPass(callContext, path, host) || JsbPassListChecker.matchesPrefix(callContext, path, host)) {
                action.invoke();
            } else {
                BridgeCallbacks.fail(completionBlock, 0, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(methodName).append(" get wrong path")), null, 4);
            }
        }
    }
}
