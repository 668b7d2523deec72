/*
 * Builds one clickable image span per emote for a message type. Sized drawables come from the
 * fallback loader, then each is wrapped in a one-character SpannableStringBuilder carrying a
 * RoundedBackgroundSpan and an EmoteClickSpan. A given list callback receives the result at once,
 * and when some emote still lacks a resource a retry task is also queued in EmoteCache's text
 * callbacks.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.emoji.EmoteModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmoteSpanBuilder extends GenericPairBase<String, EmoteModel> {
    public final EmoteDrawableLoader fallbackLoader;

    public EmoteSpanBuilder(EmoteDrawableLoader emoteDrawableLoader) {
        this.fallbackLoader = emoteDrawableLoader;
    }

    public final List<SpannableStringBuilder> buildSpans(List<? extends EmoteModel> list, MessageType6 messageType, Function1<? super EmoteModel, Unit> function1, LifecycleOwner lifecycleOwner, Function1<? super List<? extends SpannableStringBuilder>, Unit> function12, HashMap<String, EmoteModel> hashMap) {
        if (function12 != null) {
            boolean z = false;
            if (!(list instanceof Collection) || !list.isEmpty()) {
                for (EmoteModel next : list) {
                    if (hashMap.containsKey(next.emoteId)) {
                        EmoteModel emoteModel = hashMap.get(next.emoteId);
                        if ((emoteModel != null ? emoteModel.emoteResource : null) != null) {
                            continue;
                        }
                    }
                    // The first emote without an id entry or without a resource ends the scan, so
                    // at most one task is queued per call.
                    z = true;
                    break;
                }
            }
            // some emote has no resource yet: queue the callback until it is loaded
            if (z) {
                // The task goes to textCallbacks while it is empty, otherwise to
                // nextTextCallbacks.
                ArrayList textCallbacks = EmoteCache.textCallbacks;
                (!textCallbacks.isEmpty() ? EmoteCache.nextTextCallbacks : textCallbacks).add(new EmoteLoadTask2(new WeakReference<>(function12), messageType, list, lifecycleOwner));
            }
        }
        EmoteParameter emoteParameter = EmoteCache.emoteLoaderHolder;
        // Margin and icon size are both looked up by the message type's ordinal; the margin is
        // then applied to all four sides.
        int i = emoteParameter.marginMap.get(messageType.ordinal());
        int i2 = emoteParameter.sizeMap.get(messageType.ordinal());
        ArrayList<SpannableStringBuilder> arrayList = new ArrayList<>();
        // Passing no callback keeps the loader from queueing its own task or calling back; only
        // its returned map is used here.
        Map<EmoteModel, Drawable> emoteResourceMap = this.fallbackLoader.loadDrawables(list, messageType, null, lifecycleOwner, hashMap);
        for (EmoteModel t : list) {
            Drawable drawable = emoteResourceMap.get(t);
            // Emotes with no loaded drawable are dropped, so the list can be shorter than the
            // input while keeping input order.
            if (drawable != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // U+FFFC is the object replacement character, the single placeholder the image
                // span covers.
                spannableStringBuilder.append('\ufffc');
                RoundedBackgroundSpan roundedBackgroundSpan = new RoundedBackgroundSpan(drawable);
                roundedBackgroundSpan.setSize(i2);
                roundedBackgroundSpan.startOffset = i;
                roundedBackgroundSpan.endOffset = i;
                roundedBackgroundSpan.topOffset = i;
                roundedBackgroundSpan.bottomOffset = i;
                // The builder holds one character, so both spans cover range 0 to 1; flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                int start = spannableStringBuilder.length() - 1;
                int end = spannableStringBuilder.length();
                // a span that cannot be set is skipped
                try {
                    spannableStringBuilder.setSpan(roundedBackgroundSpan, start, end, 33);
                } catch (Throwable th) {
                }
                EmoteClickSpan emoteClickSpan = new EmoteClickSpan(drawable, function1, t);
                int clickStart = spannableStringBuilder.length() - 1;
                int clickEnd = spannableStringBuilder.length();
                try {
                    spannableStringBuilder.setSpan(emoteClickSpan, clickStart, clickEnd, 33);
                } catch (Throwable th2) {
                }
                arrayList.add(spannableStringBuilder);
            }
        }
        if (function12 != null) {
            // Called synchronously with the spans built now, even if a retry task was queued.
            function12.invoke(arrayList);
            EmoteCache emoteCache = EmoteCache.INSTANCE;
        }
        return arrayList;
    }
}
