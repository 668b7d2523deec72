/*
 * Single-operand counterpart to the two-operand disposable. It stores one target and a kind code,
 * and dispose() picks one of sixteen teardown helpers that cast the target to the type they need.
 * Actions include invoking or clearing a callback, notifying the media picker, cancelling a task
 * scope, returning a slot to a shared pool, stopping a timer, releasing an effect dispatcher, and
 * removing a popup window. The target's type must match the kind, or the cast fails when dispose
 * runs.
 */
package app.ui;

import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

public class CleanupDisposable implements Disposable5 {
    /**
     * Chooses the teardown helper; values outside 0 to 15 make dispose a no-op.
     */
    public final int kind;
    public Object target;

    public CleanupDisposable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 runs the holder's stored onDispose function.
     */
    public static final void invokeDisposeCallback(CleanupDisposable self) {
        ((DisposeCallbackHolder) self.target).onDispose.invoke();
    }

    /**
     * Kind 1 sends the DISPOSE event to the picker view model.
     */
    public static final void notifyPickerDisposed(CleanupDisposable self) {
        ((SocialMediaPickerViewModel) self.target).onEvent$social_creation_release(MediaPickerEvent.DISPOSE);
    }

    /**
     * Kind 10 disposes the composition first, then clears the view's tree lifecycle owner and
     * removes the layout from the window manager synchronously with removeViewImmediate.
     */
    public static final void detachPopupLayout(CleanupDisposable self) {
        ((PopupLayout) self.target).disposeComposition();
        PopupLayout layout = (PopupLayout) self.target;
        ViewTreeLifecycleOwner.set(layout, null);
        layout.windowManager.removeViewImmediate(layout);
    }

    /**
     * Kinds 11 and 13 drop the handle's callback reference instead of invoking it.
     */
    public static final void clearDismissCallback(CleanupDisposable self) {
        ((DismissHandle) self.target).callback = null;
    }

    /**
     * Kind 12 only sets a flag; nothing is released here.
     */
    public static final void markEffectDisposed(CleanupDisposable self) {
        ((EffectState) self.target).disposed = true;
    }

    public static final void clearReleaseCallback(CleanupDisposable self) {
        ((ReleaseHandle) self.target).callback = null;
    }

    public static final void unregisterComponent(CleanupDisposable self) {
        ComponentRegistry.unregister((RegisteredComponent) self.target);
    }

    public static final void releaseClickHandler(CleanupDisposable self) {
        ((ClickHandler) self.target).release();
    }

    /**
     * Kind 2 disposes a held resource if one is present, then clears the holder either way, so a
     * repeated call finds null and does nothing more.
     */
    public static final void disposeHeldResource(CleanupDisposable self) {
        ResourceHandle value = (ResourceHandle) ((MutableValueHolder) self.target).getValue();
        if (value != null) {
            value.dispose();
        }
        ((MutableValueHolder) self.target).setValue(null);
    }

    public static final void cancelScope(CleanupDisposable self) {
        // Cancels the scope with a null cause.
        ScopeCancellation.cancel((TaskScope) self.target, null);
    }

    public static final void recycleSlot(CleanupDisposable self) {
        ReusableSlot slot = (ReusableSlot) self.target;
        RecycleDeque<ReusableSlot<SlotContent>> freeSlots = SlotPool.freeSlots;
        // Clearing the content and appending to the shared free deque both happen under the
        // deque's monitor, so other code that locks freeSlots sees the slot either fully recycled
        // or not at all.
        synchronized (freeSlots) {
            slot.setContent(null);
            freeSlots.addLast(slot);
        }
    }

    public static final void stopTimer(CleanupDisposable self) {
        TimerController timer = (TimerController) self.target;
        timer.stop();
        // A null token makes the Handler drop every pending callback and message, not just the
        // ones posted by this timer.
        timer.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Kinds 6 and 7 do the same thing: clear the dispatcher's effects, then release its host.
     */
    public static final void releaseDispatcherKind6(CleanupDisposable self) {
        EffectDispatcher dispatcher = (EffectDispatcher) self.target;
        dispatcher.clearEffects();
        dispatcher.host.release();
    }

    public static final void releaseDispatcherKind7(CleanupDisposable self) {
        EffectDispatcher dispatcher = (EffectDispatcher) self.target;
        dispatcher.clearEffects();
        dispatcher.host.release();
    }

    public static final void dismissPopup(CleanupDisposable self) {
        ((PopupController) self.target).dismiss();
    }

    public static final void hideOverlay(CleanupDisposable self) {
        ((OverlayHost) self.target).hide();
    }

    @Override
    public final void dispose() {
        // Exactly one helper runs per call, chosen by kind.
        switch (kind) {
            case 0:
                invokeDisposeCallback(this);
                return;
            case 1:
                notifyPickerDisposed(this);
                return;
            case 2:
                disposeHeldResource(this);
                return;
            case 3:
                cancelScope(this);
                return;
            case 4:
                recycleSlot(this);
                return;
            case 5:
                stopTimer(this);
                return;
            case 6:
                releaseDispatcherKind6(this);
                return;
            case 7:
                releaseDispatcherKind7(this);
                return;
            case 8:
                dismissPopup(this);
                return;
            case 9:
                hideOverlay(this);
                return;
            case 10:
                detachPopupLayout(this);
                return;
            case 11:
                clearDismissCallback(this);
                return;
            case 12:
                markEffectDisposed(this);
                return;
            case 13:
                clearReleaseCallback(this);
                return;
            case 14:
                unregisterComponent(this);
                return;
            case 15:
                releaseClickHandler(this);
                return;
            default:
                return;
        }
    }
}
