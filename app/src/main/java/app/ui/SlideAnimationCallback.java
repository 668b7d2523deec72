/*
 * Callbacks for activity slide animations; slide-out start receives a Function0 named onSlideEnd.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SlideAnimationCallback {
    boolean isEnableCallback();
    void onActivitySlideOutAnimBeginCallback(Function0<Unit> onSlideEnd);
    void onActivitySlideInAnimEndCallback();
}
