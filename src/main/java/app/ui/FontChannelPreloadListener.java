/*
 * Channel-fetch listener whose only effect is updating FontManager with each effect from all
 * categories; it notifies no one.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.List;

/** Parses the effects of a fetched font channel */
public final class FontChannelPreloadListener implements IFetchEffectChannelListener {
    @Override
    public void onSuccess(Object result) {
        EffectChannelResponse response = (EffectChannelResponse) result;
        List<Effect> effects = response.getAllCategoryEffects();

        for (Effect effect : effects) {
            FontManager.parseFontEffect(effect);
        }
    }

    /**
     * A failed fetch is ignored and leaves FontManager unchanged.
     */
    @Override
    public void onFail(ExceptionResult exceptionResult) {
    }
}
