/*
 * Contract for an effect panel: applying an effect with an audio session, reading the current
 * effect, loading state as LiveData, readiness, visibility, refresh and release.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EffectPanel extends ComponentMarker {
    boolean applyEffect(Context context, AudioSession audioSession);

    void clearSelection();

    Effect getCurrentEffect();

    LiveData<Boolean> getLoadingState();

    boolean isEffectReady();

    boolean isPanelVisible();

    void onPanelShow();

    void refreshEffects();

    void release();
}
