/*
 * Bridges a result callback into a suspended coroutine that is waiting for upload image settings.
 * An UploadAuthKeyConfig result resumes the continuation with that config's frame upload setting
 * and an empty string. Any other result, or a failure, resumes it with a null setting and a
 * message. Before that, it tells the AuthConfigListener held weakly in
 * AiMusicConfigHelper.callbackRef, if that listener is still alive.
 */
package app.ui;

import com.ss.android.ugc.aweme.publish.model.UploadAuthKeyConfig;
import com.ss.android.ugc.aweme.publish.model.UploadImageConfig;
import com.ss.android.ugc.aweme.publish.model.VideoCreation;

import java.lang.ref.Reference;

import kotlin.Pair;

/**
 * 将密钥数据转为 Continuation 消费
 */
public final class AuthConfigContinuation implements ResultCallback89 {
    public final CancellableContinuation4<Pair<? extends UploadImageConfig, String>> continuation;

    public AuthConfigContinuation(
            CancellableContinuationImpl2 cancellableContinuation
    ) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onSuccess(Object o) {
        // A value that is not a VideoCreation throws ClassCastException here; null passes the cast
        // and takes the else branch.
        VideoCreation obj = (VideoCreation) o;
        if (obj instanceof UploadAuthKeyConfig) {
            Pair pair = new Pair<>(((UploadAuthKeyConfig) obj).frameUploadConfig, "");
            Result.constructor_impl(pair);
            continuation.resumeWith(pair);
        } else {
            Reference reference = AiMusicConfigHelper.callbackRef;
            String string = "result is not UploadAuthKeyConfig";
            if (reference != null) {
                AuthConfigListener authConfigListener = (AuthConfigListener) reference.get();
                if (authConfigListener != null) {
                    String message;
                    // Falls back to the fixed text when the result is null or its toString()
                    // returns null.
                    if (obj == null || (message = obj.toString()) == null) {
                        message = "result is not UploadAuthKeyConfig";
                    }
                    authConfigListener.onAuthFailed(message);
                }
            }
            // The pair's message is built apart from the listener's but by the same rule, so both
            // carry the same text.
            if (obj != null) {
                String description = obj.toString();
                if (description != null) {
                    string = description;
                }
            }
            Pair pair = new Pair<>(null, string);
            Result.constructor_impl(pair);
            continuation.resumeWith(pair);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        Reference reference = AiMusicConfigHelper.callbackRef;
        if (reference != null) {
            AuthConfigListener authConfigListener = (AuthConfigListener) reference.get();
            if (authConfigListener != null) {
                // Prefers the throwable's message and uses toString() when getMessage() is null;
                // the pair below uses the same rule.
                String message = th.getMessage();
                authConfigListener.onAuthFailed(message != null ? message : th.toString());
            }
        }
        String message = th.getMessage();
        Pair pair = new Pair<>(null, message != null ? message : th.toString());
        Result.constructor_impl(pair);
        continuation.resumeWith(pair);
    }
}
