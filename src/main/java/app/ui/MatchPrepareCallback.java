/*
 * Outcome contract for a match prepare request: failure with its cause, or a response plus a flag
 * logged elsewhere as isFromCache.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse;

public interface MatchPrepareCallback {
    void onFailure(Throwable th);

    void onSuccess(
            MultiMatchPrepareResponse multiMatchPrepareResponse, boolean z);
}
