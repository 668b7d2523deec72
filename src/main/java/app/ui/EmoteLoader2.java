/*
 * Prepares drawables for a list of emotes shown in the message list. resolveEmoteDrawables splits
 * the emotes by whether emoteMap already holds a resource for their id and asks SubEmoteManager to
 * load the missing ones once per id. Unless hasEmotes is set, it returns a map from each emote to
 * its cached drawable or to a fallback from getOrCreateDrawable. It also writes the chosen
 * drawable back into each cached EmoteModel and, on a random draw, logs a load event. EmoteCache
 * supplies the Resources, the per-type drawable cache and the fallback color shared across calls.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.ranges.IntRange;

// 表情加载器
public final class EmoteLoader2 {
    /**
     * Looks up a drawable cached for the message type, skipping the lookup when the type is null;
     * on a miss it builds a new solid GradientDrawable in EmoteCache.fallbackColor, so each miss
     * yields a separate instance.
     */
    public static Drawable getOrCreateDrawable(MessageType6 messageType) {
        Drawable drawable = messageType != null ? EmoteCache.drawableCache.get(messageType) : null;
        if (drawable != null) {
            return drawable;
        }
        GradientDrawable fallbackDrawable = new GradientDrawable();
        fallbackDrawable.setColor(EmoteCache.fallbackColor);
        return fallbackDrawable;
    }

    /**
     * Returns an empty map for a null list, and also when hasEmotes is true, though in that case
     * the load of missing emotes has already been requested; otherwise the HashMap is keyed by
     * EmoteModel objects.
     */
    public static Map resolveEmoteDrawables(List emotes, MessageType6 type, HashMap emoteMap, boolean hasEmotes) {
        SystemClock.currentThreadTimeMillis();
        if (emotes == null) return MapUtilsKt.emptyMap();

        // Emotes without a cached resource still have to be loaded
        List needLoad = new ArrayList();
        for (Object emote : emotes) {
            EmoteModel model = (EmoteModel) emote;
            // All three checks must be false for an emote to count as cached; the same test,
            // negated, selects cachedEmotes below.
            if (!emoteMap.containsKey(model.emoteId) ||
                emoteMap.get(model.emoteId) == null ||
                ((EmoteModel) emoteMap.get(model.emoteId)).emoteResource == null) {
                needLoad.add(model);
            }
        }

        if (!needLoad.isEmpty()) {
            Resources resources = EmoteCache.resources;
            // With no Resources in EmoteCache the load request is skipped, but needLoad stays
            // filled, so those emotes still receive fallback drawables at the end.
            if (resources != null) {
                // Keeps the first emote for each id so the loader is asked once per id; for
                // needLoad ids 5, 5, 8 it receives the emotes for 5 and 8.
                HashSet uniqueIds = new HashSet();
                List uniqueEmotes = new ArrayList<>();
                for (Object emote : needLoad) {
                    EmoteModel model = (EmoteModel) emote;
                    if (uniqueIds.add(model.emoteId)) {
                        uniqueEmotes.add(model);
                    }
                }
                // The package id comes from the first emote needing load, which exists because
                // needLoad was checked to be non-empty.
                SubEmoteManager.loadEmoteBitmaps(
                    uniqueEmotes,
                    resources,
                    false,
                    -1,
                    ((EmoteModel) ListProtector.get(needLoad, 0)).packageId,
                    "live_room_message_list",
                    null
                );
            }
        }

        if (hasEmotes) return MapUtilsKt.emptyMap();

        List<EmoteModel> cachedEmotes = new ArrayList<>();
        for (Object emote : emotes) {
            EmoteModel emoteModel = (EmoteModel) emote;
            if (emoteMap.containsKey(emoteModel.emoteId) && 
                emoteMap.get(emoteModel.emoteId) != null && 
                ((EmoteModel) emoteMap.get(emoteModel.emoteId)).emoteResource != null) {
                cachedEmotes.add(emoteModel);
            }
        }

        // Thread CPU time, not wall-clock time, marks the start of the work reported in the cost
        // field.
        long loadStartTime = SystemClock.currentThreadTimeMillis();
        
        HashMap result = new HashMap<>();
        Iterator<EmoteModel> iterator = cachedEmotes.iterator();
        // Each cached emote is mapped to the drawable held in emoteMap for its id, and that
        // drawable is also stored on the emote model itself; an entry lacking a resource gets the
        // fallback for the message type instead.
        while (iterator.hasNext()) {
            EmoteModel emoteModel = iterator.next();
            if (!emoteMap.containsKey(emoteModel.emoteId) || 
                emoteMap.get(emoteModel.emoteId) == null || 
                ((EmoteModel) emoteMap.get(emoteModel.emoteId)).emoteResource == null) {
                result.put(emoteModel, getOrCreateDrawable(type));
                emoteModel.emoteResource = getOrCreateDrawable(type);
            } else {
                Drawable x = ((EmoteModel) emoteMap.get(emoteModel.emoteId)).emoteResource;
                if (x != null) {
                    result.put(emoteModel, x);
                    emoteModel.emoteResource = x;
                }
            }
        }

        // Report only when the random draw hits 100
        int random = RandomRanges.nextInt(RandomSource.Default, new IntRange(0, 100));
        if (random == 100 && !cachedEmotes.isEmpty()) {
            StringBuilder sb = new StringBuilder("");
            int index = 0;
            // Joins the cached ids with commas and no trailing separator; ids 7, 9, 12 give
            // "7,9,12".
            for (Object emote : cachedEmotes) {
                EmoteModel model = (EmoteModel) emote;
                // Guards against the int counter wrapping to a negative value.
                if (index < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                sb.append(model.emoteId);
                if (index != cachedEmotes.size() - 1) {
                    sb.append(",");
                }
                index++;
            }

            // The cost covers filling the result map and joining the ids, both measured in thread
            // time.
            long currentTime = SystemClock.currentThreadTimeMillis();
            long elapsedTime = currentTime - loadStartTime;
            
            EventLogBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_sub_emote_load");
            eventBuilder.putValue(0, "err_code");
            eventBuilder.putValue("", "error_detail");
            eventBuilder.putValue(2, "hit_cache_type");
            eventBuilder.putValue(elapsedTime, "cost");
            eventBuilder.putValue("live_room_message_list", "show_entrance");
            eventBuilder.putValue(sb, "emote_id");
            eventBuilder.eventLogger();
        }

        // Emotes that needed loading get the fallback drawable, put last so it replaces any
        // earlier entry the map holds for an equal key.
        for (Object emote : needLoad) {
            result.put(emote, getOrCreateDrawable(type));
        }

        return result;
    }
}
