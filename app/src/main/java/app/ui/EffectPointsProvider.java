/*
 * Contract that exposes effect points as a list, plus hooks for cursor press and release.
 */
package app.ui;

import com.ss.android.ugc.aweme.effect.EffectPointModel;

import java.util.List;

public interface EffectPointsProvider {

    void onCursorDown();

    void onCursorUp();

    List<EffectPointModel> getEffectPoints();
}
