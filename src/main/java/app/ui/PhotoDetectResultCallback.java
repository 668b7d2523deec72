/*
 * Turns an activity result into a resumption of a cancellable coroutine that is waiting for a pair
 * of original image path and local file URI path. An inactive continuation makes the callback do
 * nothing. A wrong request code or a result other than OK resumes with a RuntimeException failure.
 * A missing intent, extras, detect item or either path resumes successfully with null. Otherwise
 * the pair is delivered. Each path through onActivityResult resumes at most once.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.socialavatar.view.ChoosePhotoActivityLauncher;
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarPhotoDetectResultItem;

import kotlin.Pair;

public final class PhotoDetectResultCallback implements OnActivityResultCallback {

    // Continuation that resumes with (originalImagePath, fileLocalUriPath).
    public final CancellableContinuation<Pair<String, String>> continuation;

    /**
     * The launcher argument is not stored; only the continuation is kept.
     */
    public PhotoDetectResultCallback(CancellableContinuation<? super Pair<String, String>> cont, ChoosePhotoActivityLauncher launcher) {
        this.continuation = (CancellableContinuation<Pair<String, String>>) cont;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled or already-resumed continuation must not be resumed again, so late results
        // are dropped here.
        if (!this.continuation.isActive()) return;

        // Both checks must pass; for example, request code 24532 combined with RESULT_CANCELED
        // still resumes with a failure.
        if (requestCode != 24532 || resultCode != Activity.RESULT_OK) {
            ResultFailure failure = new ResultFailure(new RuntimeException());
            ResultCompat.constructor_impl(failure);
            this.continuation.resumeWith(failure);
            return;
        }

        // A missing intent is a successful null result, not a failure, so the caller must handle
        // null separately from an exception.
        if (intent == null) {
            ResultCompat.constructor_impl(null);
            this.continuation.resumeWith(null);
            return;
        }

        Bundle extras;
        try {
            extras = intent.getExtras();
        } catch (Exception ignored) {
            // A failure to read the extras is treated the same as a null result.
            extras = null;
        }
        if (extras == null) {
            ResultCompat.constructor_impl(null);
            this.continuation.resumeWith(null);
            return;
        }

        // The cast throws ClassCastException if a different Parcelable is stored under this key.
        SocialAvatarPhotoDetectResultItem item =
                (SocialAvatarPhotoDetectResultItem) extras.getParcelable(
                        "aimoji_album_photo_detect_result");

        if (item != null) {
            String originalImagePath = item.originalImagePath;
            String fileLocalUriPath  = item.fileLocalUriPath;
            // Both paths must be present; an item missing either one falls through to the null
            // result below.
            if (originalImagePath != null && fileLocalUriPath != null) {
                Pair<String, String> pair = new Pair<>(originalImagePath, fileLocalUriPath);
                ResultCompat.constructor_impl(pair);
                this.continuation.resumeWith(pair);
                return;
            }
        }

        ResultCompat.constructor_impl(null);
        this.continuation.resumeWith(null);
    }
}
