/*
 * Transformer that also decides whether an effect should be prefetched.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface PrefetchFilter extends Transformer<DownloadRequest5, Effect, Options> {
     boolean shouldPrefetch(Effect effect, boolean checkEnabled);
}
