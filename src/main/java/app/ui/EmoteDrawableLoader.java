/*
 * Turns a list of emotes into sized drawable copies for one message type and, given a callback,
 * passes the result map to it. When some emote lacks a resource in the supplied emote map, it also
 * queues one EmoteLoadTask2 in EmoteCache so the callback can be retried later.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.emoji.EmoteModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmoteDrawableLoader extends GenericPairBase<String, EmoteModel> {
    public final EmoteLoader2 drawableLoader;

    public EmoteDrawableLoader(EmoteLoader2 emoteLoader) {
        this.drawableLoader = emoteLoader;
    }

    public final Map<EmoteModel, Drawable> loadDrawables(List<? extends EmoteModel> list, MessageType6 messageType, Function1<? super Map<EmoteModel, ? extends Drawable>, Unit> function1, LifecycleOwner lifecycleOwner, HashMap<String, EmoteModel> hashMap) {
        if (function1 != null && (!(list instanceof Collection) || !list.isEmpty())) {
            for (EmoteModel next : list) {
                // An emote is ready only when the map has its id and the mapped model has a
                // resource; the first one failing this queues the task, into mapCallbacks while it
                // is empty and into nextMapCallbacks otherwise.
                if (hashMap.containsKey(next.emoteId)) {
                    EmoteModel emoteModel = hashMap.get(next.emoteId);
                    if (emoteModel != null && emoteModel.emoteResource != null) {
                        continue;
                    }
                }
                // some emote has no resource yet: queue the callback until it is loaded
                ArrayList mapCallbacks = EmoteCache.mapCallbacks;
                (!mapCallbacks.isEmpty() ? EmoteCache.nextMapCallbacks : mapCallbacks)
                        .add(new EmoteLoadTask2(new WeakReference<>(function1), messageType, list, lifecycleOwner));
                break;
            }
        }
        // Edge length shared by every copy, looked up by the message type's ordinal; with 48 each
        // copy gets bounds 0, 0, 48, 48.
        int i = EmoteCache.emoteLoaderHolder.emoteSideMap.get(messageType.ordinal());
        HashMap hashMap2 = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) EmoteLoader2.loadAll(list, messageType, hashMap, false).entrySet()) {
            // Sizing a new instance from the constant state leaves the loaded drawable's own
            // bounds alone; a drawable without a constant state is left out of the result.
            Drawable.ConstantState constantState = ((Drawable) entry.getValue()).mutate().getConstantState();
            if (constantState != null) {
                Drawable newDrawable = constantState.newDrawable();
                if (newDrawable != null) {
                    newDrawable.setBounds(0, 0, i, i);
                    hashMap2.put(entry.getKey(), newDrawable);
                    if (entry.getValue() instanceof GradientDrawable) {
                        // Keyed only by message type, so when several gradient drawables load, the
                        // last copy stays cached.
                        EmoteCache.drawableCache.put(messageType, newDrawable);
                    }
                }
            }
        }
        // Runs synchronously with what loaded now, even when a retry task was queued above.
        if (function1 != null) {
            ((Function1) function1).invoke(hashMap2);
            EmoteCache emoteCache = EmoteCache.INSTANCE;
        }
        return hashMap2;
    }
}
