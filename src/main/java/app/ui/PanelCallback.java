/*
 * Contract for driving a sliding panel: switching, observing and exiting its state through
 * callbacks that take two Boolean flags, along with collapse, expand, hide, dismiss, reset, and
 * toggles for dragging and swiping.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface PanelCallback extends ApiComponent {
    LimitToastType getPanelViewModel();

    void switchState(Function2<? super Boolean, ? super Boolean, Unit> callback, boolean animate, boolean immediately, boolean force);

    void reset();

    void hide();

    void slideOut(Function0<Unit> onEnd, Function2<? super Boolean, ? super Boolean, Unit> callback);

    void observeState(Function2<? super Boolean, ? super Boolean, Unit> callback, boolean animate);

    void setDragEnabled(boolean enabled);

    /**
     * The boolean result lets callers tell whether the exit was carried out.
     */
    boolean tryExit(Function0<Unit> onExit, Function2<? super Boolean, ? super Boolean, Unit> callback);

    void collapse();

    void expand();

    void setSwipeEnabled(boolean enabled);

    void dismiss();
}
