/*
 * Channel fetch callback that publishes the first effect's SDK extra and unzip path through
 * Alignment's static setters, and resets both to empty strings when the response has no first
 * effect. A failed fetch or a null response leaves the previous values untouched.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.List;

public final class ChannelEffectListener implements IFetchEffectChannelListener {

    /**
     * Failures are ignored, keeping whatever values Alignment already held.
     */
    @Override
    public void onFail(ExceptionResult e) {

    }


    @Override
    public void onSuccess(Object result) {
        EffectChannelResponse response = (EffectChannelResponse) result;
        if (response != null) {
            List<Effect> list = response.getAllCategoryEffects();
            // Only the first effect is used; when it is null the else branch clears both values.
            Effect effect = (Effect) ListUtils17.getOrNull(0, list);

            if (effect != null) {
                Alignment overalIndexHolder = Alignment.instance;

                String sdkExtra = effect.getSdkExtra();

                overalIndexHolder.getClass();

                Alignment.setSdkExtra(sdkExtra);


                Alignment.setUnzipPath(effect.getUnzipPath());
            } else {
                Alignment.instance.getClass();

                Alignment.setSdkExtra("");

                Alignment.setUnzipPath("");
            }
        }
    }
}
