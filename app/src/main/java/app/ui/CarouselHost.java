/*
 * Contract for a carousel component that exposes an enabled flag as LiveData and selects an item
 * by index, taking two completion callbacks.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CarouselHost extends ComponentMarker {
    LiveData<Boolean> getEnabledState();

    void showSelection(int index, Function0<Unit> onDownloadComplete, Function0<Unit> onAnimationEnd);
}
