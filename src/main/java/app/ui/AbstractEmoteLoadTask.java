/*
 * Holds a pending emote-load request: a weak reference to a callback target, the message type, the
 * emotes involved and an optional lifecycle owner. Subclasses judge readiness from the current
 * emote map, and dispatch checks the lifecycle first, then runs the ready or the not-ready
 * callback.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.emoji.EmoteModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class AbstractEmoteLoadTask<T, M> {
    public final List<M> emoteModels;
    public final LifecycleOwner lifecycleOwner;
    public final MessageType6 messageType;
    /**
     * Weak, so a queued task does not keep the callback target reachable.
     */
    public final WeakReference<T> ref;

    public abstract boolean isReady(HashMap<String, EmoteModel> hashMap);

    public AbstractEmoteLoadTask(WeakReference<T> weakReference, MessageType6 messageType2, List<? extends M> list, LifecycleOwner lifecycleOwner2) {
        this.ref = weakReference;
        this.messageType = messageType2;
        this.emoteModels = (List<M>) list;
        this.lifecycleOwner = lifecycleOwner2;
    }

    public final void dispatch(HashMap<String, EmoteModel> hashMap, Function0<Unit> function0, Function0<Unit> function02) {
        LifecycleOwner lifecycleOwner2 = this.lifecycleOwner;
        // A null owner never blocks dispatch; a destroyed owner silently drops both callbacks.
        if (lifecycleOwner2 != null && lifecycleOwner2.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        if (isReady(hashMap)) {
            function0.invoke();
            return;
        }
        function02.invoke();
    }
}
