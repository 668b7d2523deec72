/*
 * Adapts an upload callback into a cancellable coroutine. Before resuming, each outcome logs an
 * upload-request event with four details: the source (manual shoot or image upload), whether the
 * session has left the uploading flow, the elapsed time since startTimeMillis, and on failure a
 * fixed message. Failure resumes the waiting caller with a MixStudioServerException of type
 * UPLOAD_IMAGE. Success resumes it with the upload result list. Each callback resumes the
 * continuation once.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.creation.config.DMEncryptedImageContent;
import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult;

import java.util.ArrayList;
import java.util.List;

// ── Resumes the caller with the uploaded result or an error ─────────────────
public final class ImageUploadCallback3 implements UploadCallback {

    /**
     * The suspended caller waiting for the upload outcome; each callback resumes it exactly once.
     */
    public final CancellableContinuation<List<DMUploadImageResult>> continuation;

    /**
     * Selects the logged source: true logs "manual_shoot", false logs "upload_image".
     */
    public final boolean isManualShoot;
    public final String sessionId;
    /**
     * Must be a SystemClock.elapsedRealtime reading, because both callbacks subtract it from that
     * clock; for example, a value 1500 below the current reading logs 1500.0.
     */
    public final long startTimeMillis;

    public ImageUploadCallback3(boolean z, String str, long j, CancellableContinuationHandle cancellableContinuation) {
        this.isManualShoot = z;
        this.sessionId = str;
        this.startTimeMillis = j;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onFailure() {
        // Report the failed upload status for telemetry.
        SocialAvatarEventLogger socialAvatarEventLogger = SocialAvatarEventLogger.instance;
        String source = this.isManualShoot ? "manual_shoot" : "upload_image";
        String session = this.sessionId;
        // A null session is logged as not having exited the uploading flow, without any lookup.
        boolean hasExitedUploadingFlow = session != null ? SocialAvatarUploadStatus.hasExitedUploadingFlow(session) : false;
        Float elapsed = Float.valueOf((float) (SystemClock.elapsedRealtime() - this.startTimeMillis));
        socialAvatarEventLogger.getClass();
        SocialAvatarEventLogger.logSocialAvatarUploadRequest("fail", source, hasExitedUploadingFlow, "imageX_upload", elapsed, "image uploading failed");

        // Wrapping the exception in a failure result makes the awaiting caller receive an error
        // instead of a list.
        MixStudioServerException exception = new MixStudioServerException(ErrorType4.UPLOAD_IMAGE, null);
        ResultFailure failure = new ResultFailure(exception);
        ResultCompat.constructor_impl(failure);
        this.continuation.resumeWith(failure);
    }

    @Override
    public final void onSuccess(List<DMUploadImageResult> list) {
        // Collect the uploaded image URIs, then resume with the full list.
        ArrayList uris = new ArrayList<>(CollectionUtils2.sizeOrDefault(list, 10));
        // The cast requires the uploader to pass an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<DMUploadImageResult> results = (ArrayList) list;
        for (DMUploadImageResult result : results) {
            DMEncryptedImageContent decryptData = result.decryptData;
            String uri;
            // A result with no decrypted content, or content with no URI, contributes the text
            // "null", so there is one entry per result.
            if (decryptData == null || (uri = decryptData.getUri()) == null) {
                uri = "null";
            }
            uris.add(uri);
        }

        // Report the successful upload status for telemetry.
        SocialAvatarEventLogger socialAvatarEventLogger = SocialAvatarEventLogger.instance;
        String source = this.isManualShoot ? "manual_shoot" : "upload_image";
        String session = this.sessionId;
        boolean hasExitedUploadingFlow = session != null ? SocialAvatarUploadStatus.hasExitedUploadingFlow(session) : false;
        Float elapsed = Float.valueOf((float) (SystemClock.elapsedRealtime() - this.startTimeMillis));
        socialAvatarEventLogger.getClass();
        SocialAvatarEventLogger.logSocialAvatarUploadRequest("success", source, hasExitedUploadingFlow, "imageX_upload", elapsed, null);

        // Resumes with the upload results themselves, not with the collected URI strings.
        ResultCompat.constructor_impl(results);
        this.continuation.resumeWith(results);
    }
}
