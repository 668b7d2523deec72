/*
 * Tracks effects' download state and progress: it resolves one effect's state pair, updates it
 * with optional notification, and exposes the state as LiveData.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Pair;

public interface EffectStateResolver {
   MutableLiveData getStateLiveData();

   Pair<DownloadState7, Integer> resolveState(Effect effect, boolean force);

   void updateState(Effect effect, DownloadState7 state, Integer progress, boolean notify);
}
