/*
 * Readiness test for queued emote tasks: a task is ready as soon as any one of its emotes has an
 * entry in the given map whose model carries a resource.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.emoji.EmoteModel;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class EmoteLoadTask2<T> extends AbstractEmoteLoadTask<T, EmoteModel> {
    public EmoteLoadTask2(WeakReference<T> weakReference, MessageType6 messageType, List<? extends EmoteModel> list, LifecycleOwner lifecycleOwner) {
        super(weakReference, messageType, list, lifecycleOwner);
    }

    @Override
    public final boolean isReady(HashMap<String, EmoteModel> hashMap) {
        List<EmoteModel> emoteModels = this.emoteModels;
        // An empty emote list never becomes ready; for ids a and b where only b's mapped model has
        // a resource, the loop returns true at b.
        if (!(emoteModels instanceof Collection) || !emoteModels.isEmpty()) {
            for (EmoteModel emoteModel : emoteModels) {
                if (hashMap.containsKey(emoteModel.emoteId)) {
                    EmoteModel emoteModel2 = hashMap.get(emoteModel.emoteId);
                    if (emoteModel2 != null && emoteModel2.emoteResource != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
