/*
 * Decides how a live channel's guidance interaction behaves and logs guidance operations.
 * applyGuidanceConfig fills the in-memory state (url, interaction type, event params), marks it
 * ready and records a non-complete operation. For delay -1 it also caches a snapshot in the static
 * ItemCacheById cache, keyed by channel id. Until an instance's state is ready, getSchemaUrl and
 * getEventParams read that cache instead, and remove clears it per channel.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.livesetting.level.DisplayConfiguration;
import com.bytedance.android.livesdk.livesetting.level.GuidanceConfig;
import com.bytedance.android.livesdk.livesetting.level.InteractionConfiguration;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LiveGuidanceManager {
    /**
     * Lazily created by applyGuidanceConfig with type 0, an empty url, null params and ready set
     * to false.
     */
    public FansClubAnimInteractionInfo state;

    /**
     * Any Throwable, including a failed cast, is wrapped in ResultBox and discarded along with the
     * removed value, so callers see no exception.
     */
    public static void remove(long channelDataChannel) {
        try {
            FansClubAnimInteractionInfo result = (FansClubAnimInteractionInfo)
                    ItemCacheById.cache.remove(channelDataChannel);
            ResultBox.constructor_impl(result);
        } catch (Throwable e) {
            ResultBox.constructor_impl(new ResultFailure(e));
        }
    }

    /**
     * Appends a record {uid, anchor_id, time_ts, plus operation_complete when complete} to a JSON
     * array. The array is kept as a string under key in the persisted map. An empty key writes
     * nothing.
     */
    public static void recordGuidanceOperation(
            DataChannel dataChannel, String key, boolean complete) {
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            JSONObject opObj = new JSONObject();
            String uid = String.valueOf(UserService.getInstance().user().getCurrentUserId());
            // Long.valueOf never yields null, so anchor_id falls back to the user id only when
            // dataChannel is null.
            Object anchorIdObj = dataChannel == null
                    ? null
                    : Long.valueOf(LiveUtilsKt.getAnchorId(dataChannel));
            String anchorId = anchorIdObj == null ? uid : anchorIdObj.toString();

            opObj.put("uid", uid);
            opObj.put("anchor_id", anchorId);
            opObj.put("time_ts", System.currentTimeMillis());
            if (complete) {
                opObj.put("operation_complete", true);
            }

            // Works on a copy and writes the whole map back only at the end, so any early return
            // leaves storage unchanged.
            LinkedHashMap<String, String> triggerCache = new LinkedHashMap<>();
            Map<String, String> existing =
                    (Map<String, String>) UserLevelCacheKeys.fansClubEntranceTriggerCache.get();
            if (existing != null && !existing.isEmpty()) {
                triggerCache.putAll(existing);
            }

            JSONArray logArr = new JSONArray();
            String existingLog = triggerCache.get(key);
            if (existingLog != null) {
                logArr = new JSONArray(existingLog);
            }

            // A completion is saved only if no earlier record under key has operation_complete
            // true. With one such record stored, a complete call returns without saving, while a
            // non-complete call appends and leaves two records.
            if (complete) {
                int i = 0;
                int size = logArr.length();
                while (i < size) {
                    JSONObject entry = logArr.optJSONObject(i);
                    if (entry != null && entry.optBoolean("operation_complete", false)) {
                        return;
                    }
                    i++;
                }
            }

            logArr.put(opObj);
            triggerCache.put(key, logArr.toString());
            UserLevelCacheKeys.fansClubEntranceTriggerCache.set(triggerCache);
        } catch (Throwable t) {
            // Throws the original Throwable unwrapped, including a JSONException from an
            // unparsable stored value.
            throw rethrow(t);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable escapes without
     * a throws clause. The return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * A null dataChannel or setting does nothing. Otherwise interactionType ends as -1 or -2 when
     * effectiveDelayTime equals that value, and as 0 for any other or missing delay, for example 0
     * or 5.
     */
    public final void applyGuidanceConfig(
            DataChannel dataChannel, GuidanceConfig setting) {
        if (dataChannel == null) return;
        if (setting == null) return;
        if (state == null) {
            state = new FansClubAnimInteractionInfo(0, "", null, false);
        }
        String schemaUrl = "";
        DisplayConfiguration display = setting.displayConfiguration;
        if (display != null) {
            InteractionConfiguration interaction = display.interactionConfiguration;
            if (interaction != null) {
                String schema = interaction.schema;
                // The url is the schema plus every interaction param. When hasText rejects the
                // schema, the url stays empty.
                if (LiveUtilsKt.hasText(schema)) {
                    UrlBuilder builder = new UrlBuilder(schema);
                    for (Map.Entry<String, String> e : interaction.params.entrySet()) {
                        builder.addParam(e.getKey(), e.getValue());
                    }
                    schemaUrl = builder.build();
                }
            }
        }
        FansClubAnimInteractionInfo state = this.state;
        if (state != null) {
            // Set before the early returns below, so the getters stop consulting the cache after
            // any call that passes the null checks.
            state.ready = true;
        }
        String guidanceKey = setting.guidanceKey;
        // A null key becomes empty, and recordGuidanceOperation then writes nothing.
        if (guidanceKey == null) guidanceKey = "";
        recordGuidanceOperation(dataChannel, guidanceKey, false);
        DisplayConfiguration display2 = setting.displayConfiguration;
        if (display2 != null) {
            InteractionConfiguration interaction2 = display2.interactionConfiguration;
            if (interaction2 != null && interaction2.eventParams != null) {
                FansClubAnimInteractionInfo s = this.state;
                if (s != null) {
                    // Copied into an insertion-ordered map. When this config has no eventParams,
                    // the params from an earlier call are kept.
                    HashMap<String, String> map = new LinkedHashMap<>();
                    map.putAll(interaction2.eventParams);
                    s.eventParams = map;
                }
            }
        }
        DisplayConfiguration display3 = setting.displayConfiguration;
        if (display3 != null) {
            InteractionConfiguration interaction3 = display3.interactionConfiguration;
            if (interaction3 != null) {
                Integer delay = interaction3.effectiveDelayTime;
                if (delay != null) {
                    // Only delay -1 caches a ready snapshot under the channel id, so instances
                    // that are not ready can still return its url and params.
                    if (delay == -1) {
                        FansClubAnimInteractionInfo s = this.state;
                        if (s != null) {
                            s.url = schemaUrl;
                            s.interactionType = -1;
                        }
                        long channelId = LiveUtilsKt.getChannelId(dataChannel);
                        FansClubAnimInteractionInfo s2 = this.state;
                        try {
                            if (s2 != null) {
                                // The params are copied so that later edits to state's map do not
                                // change the cached snapshot.
                                HashMap<String, String> copy = new LinkedHashMap<>();
                                if (s2.eventParams != null) {
                                    copy.putAll(s2.eventParams);
                                }
                                FansClubAnimInteractionInfo newInfo = new FansClubAnimInteractionInfo(
                                        s2.interactionType, s2.url, copy, true);
                                ResultBox.constructor_impl(ItemCacheById.cache.put(channelId, newInfo));
                            } else {
                                ResultBox.constructor_impl(null);
                            }
                        } catch (Throwable ex) {
                            ResultBox.constructor_impl(new ResultFailure(ex));
                        }
                        return;
                    }
                    if (delay == -2) {
                        FansClubAnimInteractionInfo s = this.state;
                        if (s != null) {
                            s.url = schemaUrl;
                            s.interactionType = -2;
                        }
                        return;
                    }
                }
            }
        }
        FansClubAnimInteractionInfo s = this.state;
        if (s != null) {
            s.url = schemaUrl;
            s.interactionType = 0;
        }
    }

    /**
     * Uses state once this instance is ready, and otherwise the cached snapshot for the channel
     * id. A missing state, snapshot or url gives the empty string.
     */
    public final String getSchemaUrl(long channelDataChannel) {
        FansClubAnimInteractionInfo s = this.state;
        boolean ready = s == null ? false : s.ready;
        if (!ready) {
            FansClubAnimInteractionInfo cached = ItemCacheById.get(channelDataChannel);
            return cached == null || cached.url == null ? "" : cached.url;
        }
        return (s == null || s.url == null) ? "" : s.url;
    }

    /**
     * Same lookup order as getSchemaUrl, but absence gives null.
     */
    public final Map<String, String> getEventParams(long channelDataChannel) {
        FansClubAnimInteractionInfo s = this.state;
        boolean ready = s == null ? false : s.ready;
        if (!ready) {
            FansClubAnimInteractionInfo cached = ItemCacheById.get(channelDataChannel);
            return cached == null ? null : cached.eventParams;
        }
        // Returns state's own map, not a copy, so caller edits change the stored params.
        return s == null ? null : s.eventParams;
    }
}
