/*
 * Bundles a two-operand cleanup action into one class. The constructor stores two untyped operands
 * and a kind code, and dispose() picks one of sixteen static helpers by that code; each helper
 * casts first and second to the types its action expects. Fourteen kinds undo a registration made
 * elsewhere: a lifecycle observer, LiveData observer, callback, listener, position callback or
 * child dispatcher. Kind 3 clears the keep-screen-on flag and reports an album page stay event,
 * and kind 14 ends an active session. The caller must pair each kind with operands of matching
 * types, because a mismatch surfaces as a ClassCastException only when dispose runs.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class ActionDisposable implements Disposable5 {
    /**
     * Selects the helper dispose runs; any value outside 0 to 15 makes dispose do nothing.
     */
    public final int kind;
    /**
     * Holds the object the registration lives on: a LifecycleOwner for the lifecycle kinds, a
     * LiveData for kind 11, a value holder for kind 14, or a View for kind 3.
     */
    public Object first;
    /**
     * Holds the registered item to remove, except for kind 3 (the picker view model) and kind 14
     * (an optional event sink).
     */
    public Object second;

    public ActionDisposable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kinds 0, 1, 2, 4, 5, 6 and 12 all run this same removal from the owner's current Lifecycle
     * and differ only in their code value.
     */
    public static final void removeLifecycleObserverKind0(ActionDisposable self) {
        ((LifecycleOwner) self.first).getLifecycle().removeObserver((LifecycleEventObserver) self.second);
    }

    public static final void removeLifecycleObserverKind1(ActionDisposable self) {
        ((LifecycleOwner) self.first).getLifecycle().removeObserver((LifecycleEventObserver) self.second);
    }

    /**
     * Kind 10 detaches a child dispatcher from its parent's children collection.
     */
    public static final void removeChildDispatcher(ActionDisposable self) {
        EffectDispatcher dispatcher = (EffectDispatcher) self.first;
        EffectDispatcher child = (EffectDispatcher) self.second;
        dispatcher.children.remove(child);
    }

    public static final void removeLiveDataObserver(ActionDisposable self) {
        ((LiveData) self.first).removeObserver((Observer) self.second);
    }

    public static final void removeLifecycleObserverKind12(ActionDisposable self) {
        ((LifecycleOwner) self.first).getLifecycle().removeObserver((LifecycleEventObserver) self.second);
    }

    public static final void unregisterCallback(ActionDisposable self) {
        ((CallbackOwner) self.first).callbacks.removeCallback(self.second);
    }

    /**
     * Kind 14 does nothing when the holder is already empty, so a second dispose after the holder
     * has been cleared is a no-op.
     */
    public static final void endActiveSession(ActionDisposable self) {
        ActiveSession session = (ActiveSession) ((MutableValueHolder) self.first).getValue();
        if (session != null) {
            SessionEndEvent event = new SessionEndEvent(session);
            SessionEventSink sink = (SessionEventSink) self.second;
            // With a null sink the end event is built but never dispatched, and the holder is
            // still cleared afterwards.
            if (sink != null) {
                sink.dispatch(event);
            }
            ((MutableValueHolder) self.first).setValue(null);
        }
    }

    public static final void removeListener(ActionDisposable self) {
        ((CallbackRegistry) self.first).listeners.remove((Function1) self.second);
    }

    public static final void removeLifecycleObserverKind2(ActionDisposable self) {
        ((LifecycleOwner) self.first).getLifecycle().removeObserver((LifecycleEventObserver) self.second);
    }

    /**
     * Kind 3 runs on leaving the album page: it first restores the screen flag and then reports
     * how long the page stayed open.
     */
    public static final void reportAlbumPageDuration(ActionDisposable self) {
        // The keep-screen-on flag is cleared only when the setting's mode is 1; any other mode
        // leaves the view untouched.
        if (((Number) MediaPickerSettings.keepScreenOnMode.getValue()).intValue() == 1) {
            ((View) self.first).setKeepScreenOn(false);
        }
        // Without an album page session, nothing is reported.
        AlbumPageSession session = ((SocialMediaPickerViewModel) self.second).albumPageSession;
        if (session != null) {
            List<EventObserver> observers = EventReporter.observers;
            EventParamsBuilder params = new EventParamsBuilder();
            params.put("scene", "social_creation_album");
            params.put("shoot_way", session.shootWay);
            params.put("enter_from", session.enterFrom);
            // The stay time is wall-clock milliseconds since entry; for example, entering at 1000
            // and disposing at 4500 reports 3500.
            params.putLong(System.currentTimeMillis() - session.enterTime, "page_stay_duration");
            Double averageDuration = NumberCollections.averageOf(session.resourceLoadDurations);
            // A NaN average (no resources loaded) is reported as -1
            params.putValue(Double.isNaN(averageDuration.doubleValue()) ? (Object) Long.valueOf(-1L) : averageDuration, "resource_load_average_duration");
            // The count comes from the same list as the average, so a -1 average goes with a size
            // of 0.
            params.putInt(session.resourceLoadDurations.size(), "resources_size");
            EventReporter.report("upload_page_duration", params.params);
        }
    }

    public static final void removeLifecycleObserverKind4(ActionDisposable self) {
        ((LifecycleOwner) self.first).getLifecycle().removeObserver((LifecycleEventObserver) self.second);
    }

    public static final void removeLifecycleObserverKind5(ActionDisposable self) {
        ((LifecycleOwner) self.first).getLifecycle().removeObserver((LifecycleEventObserver) self.second);
    }

    public static final void removeLifecycleObserverKind6(ActionDisposable self) {
        ((LifecycleOwner) self.first).getLifecycle().removeObserver((LifecycleEventObserver) self.second);
    }

    /**
     * Kind 7 looks up the effect's current node at dispose time and removes its position callback;
     * nothing is removed when there is no node or the node has no callback.
     */
    public static final void removeActiveEffectCallback(ActionDisposable self) {
        EffectDispatcher dispatcher = (EffectDispatcher) self.first;
        EffectDispatcher.ActiveEffect activeEffect = (EffectDispatcher.ActiveEffect) self.second;
        EffectNode node = (EffectNode) ((ValueState) activeEffect.state).getValue();
        if (node != null) {
            EffectDispatcher.PositionCallback callback = node.positionCallback;
            if (callback != null) {
                dispatcher.positionCallbacks.remove(callback);
            }
        }
    }

    /**
     * Kind 8 removes the callback it was given directly, unlike kind 7, which has to find it
     * through the effect state.
     */
    public static final void removePositionCallback(ActionDisposable self) {
        EffectDispatcher dispatcher = (EffectDispatcher) self.first;
        EffectDispatcher.PositionCallback callback = (EffectDispatcher.PositionCallback) self.second;
        dispatcher.positionCallbacks.remove(callback);
    }

    /**
     * Kind 9 unregisters the listener from the host's registry.
     */
    public static final void unregisterHostListener(ActionDisposable self) {
        ListenerHost host = (ListenerHost) self.first;
        HostListener listener = (HostListener) self.second;
        host.registry.unregister(listener);
    }

    @Override
    public final void dispose() {
        // Each case returns right after its helper, so exactly one action runs per call.
        switch (kind) {
            case 0:
                removeLifecycleObserverKind0(this);
                return;
            case 1:
                removeLifecycleObserverKind1(this);
                return;
            case 2:
                removeLifecycleObserverKind2(this);
                return;
            case 3:
                reportAlbumPageDuration(this);
                return;
            case 4:
                removeLifecycleObserverKind4(this);
                return;
            case 5:
                removeLifecycleObserverKind5(this);
                return;
            case 6:
                removeLifecycleObserverKind6(this);
                return;
            case 7:
                removeActiveEffectCallback(this);
                return;
            case 8:
                removePositionCallback(this);
                return;
            case 9:
                unregisterHostListener(this);
                return;
            case 10:
                removeChildDispatcher(this);
                return;
            case 11:
                removeLiveDataObserver(this);
                return;
            case 12:
                removeLifecycleObserverKind12(this);
                return;
            case 13:
                unregisterCallback(this);
                return;
            case 14:
                endActiveSession(this);
                return;
            case 15:
                removeListener(this);
                return;
            default:
                return;
        }
    }
}
