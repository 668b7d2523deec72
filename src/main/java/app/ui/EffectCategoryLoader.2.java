/*
 * Loads a category's effects page by page, passing each page's effects, or an error code and
 * message, to a callback; onDestroy is its teardown hook.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Unit;

public interface EffectCategoryLoader {
   void loadFirstPage(ThreeArgCallback<? super List<? extends Effect>, ? super Integer, ? super String, Unit> threeArgCallback);

   void loadNextPage(ThreeArgCallback<? super List<? extends Effect>, ? super Integer, ? super String, Unit> threeArgCallback);

   void onDestroy();
}
