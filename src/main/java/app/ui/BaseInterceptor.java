/*
 * Base interceptor that runs synchronously. intercept asks the overridable accepts check and
 * returns NO_OP when it holds, otherwise PassOutcome. When the chain reports a result, the final
 * onResult forwards it to the onIntercepted hook, which does nothing unless a subclass overrides
 * it.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public class BaseInterceptor implements MediaInterceptor<InterceptResultBase> {
    public boolean accepts(MediaSource3 mediaSource3, TikTokMediaModel tikTokMediaModel) {
        throw null;
    }

    @Override
    public boolean isSuspend() {
        return false;
    }

    public void onIntercepted(Context context, TikTokMediaModel tikTokMediaModel, MediaSource3 mediaSource3) {
    }

    @Override
    public final void onResult(InterceptResultBase interceptResultBase, Context context, TikTokMediaModel tikTokMediaModel, MediaSource3 mediaSource3) {
        onIntercepted(context, tikTokMediaModel, mediaSource3);
    }

    @Override
    public final Object intercept(TikTokMediaModel tikTokMediaModel, MediaSource3 mediaSource3, DoInterceptState state) {
        // The state argument goes unused here, and nothing in this call suspends.
        return accepts(mediaSource3, tikTokMediaModel) ? InterceptResultBase.NO_OP : PassOutcome.INSTANCE;
    }
}
