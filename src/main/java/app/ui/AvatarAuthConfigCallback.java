/*
 * Turns a callback-style request for upload authorization into a result for a suspended caller.
 * Each callback resumes the stored continuation with an AIGCAvatarAuthConfig on success, or with
 * null.
 */
package app.ui;

import com.ss.android.ugc.aweme.publish.model.AIGCAvatarAuthConfig;
import com.ss.android.ugc.aweme.publish.model.UploadAuthKeyConfig;
import com.ss.android.ugc.aweme.publish.model.VideoCreation;

import X._01ih;
import X._03KS;
import X._0nBu;

public final class AvatarAuthConfigCallback implements ResultCallback {
    public final _03KS<AIGCAvatarAuthConfig> continuation;

    public AvatarAuthConfigCallback(_0nBu cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onSuccess(Object obj) {
        VideoCreation videoCreation = (VideoCreation) obj;
        AIGCAvatarAuthConfig aIGCAvatarAuthConfig;
        _03KS<AIGCAvatarAuthConfig> continuation = this.continuation;
        // A success whose payload is not an UploadAuthKeyConfig resumes with null, the same as a
        // failure, so the caller cannot tell these two cases apart.
        if (videoCreation instanceof UploadAuthKeyConfig) {
            aIGCAvatarAuthConfig = ((UploadAuthKeyConfig) videoCreation).aigcAvatarAuthConfig;
        } else {
            aIGCAvatarAuthConfig = null;
        }
        _01ih.constructor_impl(aIGCAvatarAuthConfig);
        continuation.resumeWith(aIGCAvatarAuthConfig);
    }

    @Override
    public final void onFailure(Throwable th) {
        _03KS<AIGCAvatarAuthConfig> continuation = this.continuation;
        _01ih.constructor_impl(null);
        continuation.resumeWith(null);
    }
}
