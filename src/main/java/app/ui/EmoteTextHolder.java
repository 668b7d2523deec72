/*
 * Emote loading task that keeps a value, Resources and weak references to selection and dismiss
 * callbacks, and hands the text callback, message type, emote list and lifecycle owner to
 * AbstractEmoteLoadTask. isReady uses a map of EmoteModel objects keyed by emote id to decide
 * whether any listed emote already has its resource.
 */
package app.ui;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.live.base.model.emoji.EmoteWithIndex;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmoteTextHolder<T> extends AbstractEmoteLoadTask<Function1<? super SpannableStringBuilder, ? extends Unit>, EmoteWithIndex> {
    public final T value;
    public final Resources resources;
    /**
     * Weak references do not keep the callbacks alive; they can be cleared once nothing else holds
     * them.
     */
    public final WeakReference<Function1<EmoteModel, Unit>> onEmoteSelected;
    public final WeakReference<Function0<Unit>> onDismiss;

    public EmoteTextHolder(WeakReference<Function1<SpannableStringBuilder, Unit>> textCallback, MessageType6 messageType, List<? extends EmoteWithIndex> emoteList, LifecycleOwner lifecycleOwner, T value, Resources resources, WeakReference<Function1<EmoteModel, Unit>> onEmoteSelected, WeakReference<Function0<Unit>> onDismiss) {
        // The raw WeakReference cast widens the callback's type to the wildcard form the
        // superclass expects.
        super((WeakReference<Function1<? super SpannableStringBuilder, ? extends Unit>>) (WeakReference) textCallback, messageType, emoteList, lifecycleOwner);

        this.value = value;
        this.resources = resources;
        this.onEmoteSelected = onEmoteSelected;
        this.onDismiss = onDismiss;
    }

    @Override
    public boolean isReady(HashMap<String, EmoteModel> emoteCache) {
        List<EmoteWithIndex> list = this.emoteList;

        // An empty list skips the loop and yields false. Example: emotes A and B, where the cache
        // holds A with a null resource and B with a resource set; A is passed over and B returns
        // true.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            for (EmoteWithIndex emote : list) {
                // Check if emote exists in cache
                EmoteModel emoteModel = emote.emoteModel;
                String emoteId = emoteModel != null ? emoteModel.emoteId : null;

                if (emoteCache.containsKey(emoteId)) {
                    // Check if emote has resource
                    EmoteModel cachedEmote = emoteCache.get(
                            emote.emoteModel != null ? emote.emoteModel.emoteId : null);

                    if (cachedEmote != null && cachedEmote.emoteResource != null) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
