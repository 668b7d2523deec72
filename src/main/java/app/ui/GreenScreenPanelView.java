/*
 * Component contract exposing readiness, the current Effect and a GreenScreenResult state source.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface GreenScreenPanelView extends ComponentMarker {
    boolean isReady();

    Effect getCurrentEffect();

    LiveDataSourceAdapter<GreenScreenResult> getStateFlow();
}
