/*
 * Crop panel contract: enable, disable, reset, show or hide, plus animated visibility with a
 * completion callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CropPanel extends ComponentMarker {
    void enable();

    void disable();

    void reset();

    void show();

    void hide();

    void animateVisibility(boolean visible, Function0<Unit> onComplete);
}
