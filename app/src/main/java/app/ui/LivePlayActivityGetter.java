/*
 * Supplies the wrapped LivePlayActivity's picture-in-picture state as a ValueProvider, fetching it
 * anew through a static activity helper on every get call.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.LivePlayActivity;

public final class LivePlayActivityGetter implements ValueProvider {
    public final LivePlayActivity activity;

    public LivePlayActivityGetter(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return LivePlayActivity.invokeIsInPictureInPictureMode(activity);
    }
}
