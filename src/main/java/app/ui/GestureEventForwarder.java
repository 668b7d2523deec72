/*
 * Turns a forwarded tap into a Unit signal on the gesture view model, which
 * PlaybackControlComponent observes; the event itself is not passed on.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.mediabox.playerui.viewmodel.GestureViewModel;

import kotlin.Unit;

/**
 * 手势事件转发到 ViewModel。
 */
public final class GestureEventForwarder implements TouchListener4 {

    public final GestureOverlayComponent owner;

    public GestureEventForwarder(GestureOverlayComponent owner) {
        this.owner = owner;
    }

    @Override
    public void onTouch(MotionEvent event) {
        // With no host context the lazy lookup yields null and the tap is dropped.
        GestureViewModel vm = (GestureViewModel) owner.viewModelLazy.getValue();
        if (vm != null && vm.notifyStartPreloadEvent != null) {
            vm.notifyStartPreloadEvent.setValue(Unit.INSTANCE);
        }
    }
}
