/*
 * Toolbar contract for the record screen: visibility, size and layout setters, speed controls with
 * a type, level and enabled state, and LiveEvent streams for speed mode, speed level and
 * visibility.
 */
package app.ui;

import android.view.View;

import com.bytedance.als.LiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import record.InteractionMode;

public interface RecordToolbarView extends ApiComponent {

    void setToolbarVisibility(int visibility);

    LiveEvent<Integer> getSpeedModeEvent();

    void setSpeedType(ClickType type);

    void setSpeedEnabled(boolean enabled, SpeedChangeListener listener);

    void setRecordingEnabled(boolean enabled);

    void setSize(int width, int height);

    boolean isSpeedVisible();

    void setLayout(int left, int top, int right, int bottom);

    /**
     * The callback is a Kotlin Function0 returning Unit, bound together with the given View.
     */
    void bindDismissView(View view, Function0<Unit> callback);

    ClickType getSpeedType();

    void setSpeedLevel(InteractionMode level);

    LiveEvent<InteractionMode> getSpeedLevelEvent();

    LiveEvent<Boolean> getVisibilityEvent();
}
