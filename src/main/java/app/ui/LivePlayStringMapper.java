/*
 * Adapts LivePlayActivity's static string mapping to the ApplyCallback interface for the wrapped
 * activity.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.LivePlayActivity;

public final class LivePlayStringMapper implements ApplyCallback {
    public final LivePlayActivity activity;

    public LivePlayStringMapper(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a String or null; any other type throws ClassCastException.
        return LivePlayActivity.mapStringValue(activity, (String) obj);
    }
}
