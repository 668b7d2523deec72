/*
 * Turns the listener-style resource fetch into a Boolean result for a suspended caller. Success
 * resumes the stored continuation with true, and failure resumes it with false.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.algorithm.FetchResourcesListener;

import X._01ih;
import X._03KS;
import X._0nDM;
import X._0nF1;

public final class ResourceFetchCallback implements FetchResourcesListener {

    public final _0nF1<Boolean> continuation;

    @Override
    public final void onFailed(Exception exception) {
        _03KS continuation = this.continuation;
        Boolean value = false;
        _01ih.constructor_impl(value);
        continuation.resumeWith(value);
    }

    @Override
    public final void onSuccess() {
        _03KS continuation = this.continuation;
        Boolean value = true;
        _01ih.constructor_impl(value);
        continuation.resumeWith(value);
    }

    public ResourceFetchCallback(_0nDM continuation) {
        this.continuation = continuation;
    }
}
