/*
 * MatchPrepareListener whose failure and success methods both ignore their input and do nothing.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse;

public final class NoOpMatchPrepareListener implements MatchPrepareListener {
    @Override
    public void onFail() {}

    @Override
    public void onSuccess(
            MultiMatchPrepareResponse multiMatchPrepareResponse) {}
}
