/*
 * Base result callback for the main resource fetches: failures go to a no-op delegate, and cached
 * holds the cache flag last set by the lookup callbacks, staying null until one sets it.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public class ResultCallback55 implements FetchCallback6<Effect> {
    public Boolean cached;
    public final FetchCallback6<Effect> delegate;

    public ResultCallback55(Object owner) {
        this.delegate = new NoOpFetchListener();
    }

    @Override
    public void onFail(Integer errorCode, String errorMsg) {
        this.delegate.onFail(errorCode, errorMsg);
    }

    // Meant to be overridden by subclasses.
    @Override
    public void onSuccess(Effect effect, boolean fromCacheUsed) {
        throw null;
    }
}
