/*
 * Despite its name, supplies the wrapped activity's requested orientation, fetched anew through a
 * static LivePlayActivity helper on each get call.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.LivePlayActivity;

public final class LivePlayDataGetter implements ValueProvider {
    public final LivePlayActivity activity;

    public LivePlayDataGetter(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return LivePlayActivity.invokeGetRequestedOrientation(activity);
    }
}
