/*
 * Effect category loader that serves effects from EffectCacheHolder. The cached-page callback gets
 * the cached category's effects, or null when no category is cached, with null for both other
 * arguments. The first-page load has an empty body and never invokes its callback, and destroy
 * cancels work on the shared manager's effect controller.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Unit;

public final class CachedEffectSource implements EffectCategoryLoader2 {
    @Override
    public final void onDestroy() {
        AudioEffectManager.instanceLazy.getValue().effectController.cancel(1);
    }

    @Override
    public final void loadFirstPage(ThreeArgCallback<? super List<? extends Effect>, ? super Integer, ? super String, Unit> cb) {
    }

    @Override
    public final void loadCachedPage(ThreeArgCallback<? super List<? extends Effect>, ? super Integer, ? super String, Unit> cb) {
        final CategoryEffectModel effect = EffectCacheHolder.getInstance().getCategoryEffects();
        cb.invoke(effect != null ? effect.getEffects() : null, null, null);
    }
}
