/*
 * Bridges a result callback into a suspended coroutine waiting for upload image settings,
 * reporting through AiMusicConfigOptHelper's weak listener. An UploadAuthKeyConfig result resumes
 * it with that config's frame upload setting and an empty string. Any other result, or a failure,
 * first notifies the listener if it is still alive. It then resumes with a null setting and a
 * message.
 */
package app.ui;

import com.ss.android.ugc.aweme.publish.model.UploadAuthKeyConfig;
import com.ss.android.ugc.aweme.publish.model.UploadImageConfig;
import com.ss.android.ugc.aweme.publish.model.VideoCreation;

import java.lang.ref.Reference;

import kotlin.Pair;

public final class OptAuthConfigContinuation implements ResultCallback89 {
    public final CancellableContinuation4<Pair<? extends UploadImageConfig, String>> continuation;

    public OptAuthConfigContinuation(CancellableContinuationImpl2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object o) {
        // A value that is not a VideoCreation throws ClassCastException at this cast, while null
        // passes and reaches the else branch.
        VideoCreation obj = (VideoCreation) o;
        if (obj instanceof UploadAuthKeyConfig) {
            Pair pair = new Pair<>(((UploadAuthKeyConfig) obj).frameUploadConfig, "");
            Result.constructor_impl(pair);
            continuation.resumeWith(pair);
        } else {
            Reference reference = AiMusicConfigOptHelper.callbackRef;
            String string = "result is not UploadAuthKeyConfig";
            if (reference != null) {
                AuthConfigListener authConfigListener = (AuthConfigListener) reference.get();
                if (authConfigListener != null) {
                    String message;
                    // Uses the fixed text when the result is null or its toString() returns null.
                    if (obj == null || (message = obj.toString()) == null) {
                        message = "result is not UploadAuthKeyConfig";
                    }
                    authConfigListener.onAuthFailed(message);
                }
            }
            // The pair's message follows the same rule as the listener's, so both report identical
            // text.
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
    public final void onFailure(Throwable e) {
        Reference reference = AiMusicConfigOptHelper.callbackRef;
        if (reference != null) {
            AuthConfigListener authConfigListener = (AuthConfigListener) reference.get();
            if (authConfigListener != null) {
                // Uses the throwable's message, or its toString() when getMessage() is null, for
                // both the listener and the pair.
                String message = e.getMessage();
                authConfigListener.onAuthFailed(message != null ? message : e.toString());
            }
        }
        String message = e.getMessage();
        Pair pair = new Pair<>(null, message != null ? message : e.toString());
        Result.constructor_impl(pair);
        continuation.resumeWith(pair);
    }
}
