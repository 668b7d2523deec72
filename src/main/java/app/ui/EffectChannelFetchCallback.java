/*
 * Listener for an effect-channel fetch. On success it takes the category effects from the response
 * and registers each one's font with FontStyleCache; failures are ignored.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.List;

public final class EffectChannelFetchCallback implements IFetchEffectChannelListener {

    @Override
    public final void onSuccess(Object input) {
        // The input must be an EffectChannelResponse, or the cast throws ClassCastException.
        for (Effect effect : (List<Effect>) FontStyleCache.getCategoryEffects((EffectChannelResponse) input)) {
            FontStyleCache.registerEffectFont(effect);
        }
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
    }
}
