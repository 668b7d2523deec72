/*
 * Shared EffectRepository8 whose four tag operations do nothing. Checks never call the listeners
 * passed to them, and updates never reach any API. A caller waiting on a check callback from this
 * implementation therefore never hears back.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.listener.IIsTagNeedUpdatedListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;

public final class NoOpTagUpdater implements EffectRepository8 {

    public static final NoOpTagUpdater INSTANCE = new NoOpTagUpdater();

    @Override
    public final void checkTagUpdate(Effect effect, IIsTagNeedUpdatedListener iIsTagNeedUpdatedListener) {
    }

    @Override
    public final void updateCategoryTags(EffectCategoryModel effectCategoryModel) {
    }

    @Override
    public final void checkCategoryTagUpdate(EffectCategoryModel effectCategoryModel, EffectCategoryCallback effectCategoryCallback) {
    }

    @Override
    public final void updateEffectTags(Effect effect) {
    }
}
