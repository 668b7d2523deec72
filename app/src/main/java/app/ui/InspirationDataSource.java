/*
 * Paged source of effects that exposes the full list and the first page as LiveData, plus a check
 * for more pages and a loadMore trigger.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public interface InspirationDataSource extends ComponentMarker {
   LiveData<List<Effect>> getEffects();

   LiveData<List<Effect>> getFirstPageEffects();

   boolean hasMoreEffects();

   void loadMore();
}
