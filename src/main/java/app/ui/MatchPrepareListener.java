/*
 * Listener for a match prepare outcome: failure with no detail, or success with the response.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse;

public interface MatchPrepareListener {
    void onFail();

    void onSuccess(
            MultiMatchPrepareResponse multiMatchPrepareResponse);
}
