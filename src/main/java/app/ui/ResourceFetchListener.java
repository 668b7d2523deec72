/*
 * Bridges a resource fetch callback to a suspended caller waiting for a Boolean. On failure it
 * resumes with false. On success it resolves the URI for resourceKey, through ResourceService when
 * that is available and DownloadableModelSupportResourceFinder otherwise, stores the URI's path in
 * AigcFingerprintChecker.fingerprintKey and resumes with true.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.DownloadableModelSupportResourceFinder;
import com.ss.android.ugc.effectmanager.IFetchResourceListener;

import java.net.URI;

public final class ResourceFetchListener implements IFetchResourceListener {
    public final String resourceKey;
    public final ContinuationCompat<Boolean> continuation;

    public ResourceFetchListener(String str, CancellableContinuationCompat cancellableContinuation) {
        this.resourceKey = str;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onFailure(Exception exc) {
        StackTraceElement[] stackTrace = exc.getStackTrace();
        System.out.print(stackTrace);
        ResultCompat.constructor_impl(Boolean.FALSE);
        continuation.resumeWith(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(long j) {
        try {
            // URI.create throws IllegalArgumentException for a malformed string; fingerprintKey is
            // then left unchanged and the caller resumes with false.
            AigcFingerprintChecker.fingerprintKey = URI.create(ResourceService.isAvailable()
                    ? ResourceService.getService().getManager().realFindResourceUri(0, null, resourceKey)
                    : DownloadableModelSupportResourceFinder.findResourceUri(null, resourceKey)).getPath();
            ResultCompat.constructor_impl(Boolean.TRUE);
            continuation.resumeWith(Boolean.TRUE);
        } catch (IllegalArgumentException exception) {
            StackTraceElement[] stackTrace = exception.getStackTrace();
            System.out.print(stackTrace);
            ResultCompat.constructor_impl(Boolean.FALSE);
            continuation.resumeWith(Boolean.FALSE);
        }
    }
}
