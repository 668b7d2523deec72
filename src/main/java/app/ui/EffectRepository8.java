/*
 * Effect repository operations: checking whether an effect's tag needs updating, downloading an
 * effect, and fetching a category or loading one with a callback.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.listener.IIsTagNeedUpdatedListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;

public interface EffectRepository8 {
   void checkTagUpdate(Effect effect, IIsTagNeedUpdatedListener listener);

   void downloadEffect(Effect effect);

   void fetchCategory(EffectCategoryModel category);

   void loadCategory(EffectCategoryModel category, EffectCategoryCallback callback);
}
