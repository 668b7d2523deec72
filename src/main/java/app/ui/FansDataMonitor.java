/*
 * Decides whether a GuidanceConfig should be shown and, if so, puts it on the DataChannel under
 * EntranceCommonGuideEvent. showGuidance passes three gates in turn: some business dependency must
 * match the current FansClubState, then the frequency limits read from a cached JSON trigger log
 * must not be reached unless a trigger has type 0, then any gecko or effect resource the display
 * needs must be ready. If a needed resource is not ready it starts a download, and
 * GuidanceDownloadCallback posts through this object's handler afterwards, but only while active
 * is true.
 */
package app.ui;

import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.level.BusinessDependency;
import com.bytedance.android.livesdk.livesetting.level.DisplayConfiguration;
import com.bytedance.android.livesdk.livesetting.level.EffectConfig;
import com.bytedance.android.livesdk.livesetting.level.FrequencyConfiguration;
import com.bytedance.android.livesdk.livesetting.level.GuidanceConfig;
import com.bytedance.android.livesdk.livesetting.level.IconConfig;
import com.bytedance.android.livesdk.livesetting.level.TriggerConfiguration;
import com.bytedance.android.livesdk.revenue.level.api.event.EntranceCommonGuideEvent;
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubChannel;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostResource;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FansDataMonitor {
    /**
     * Source of fans-club state, room and anchor data; when null, showGuidance returns at once
     * without publishing.
     */
    public final DataChannel channel;
    /**
     * Built on the main looper; GuidanceDownloadCallback posts its follow-up work here after a
     * download succeeds.
     */
    public final BPEAHandler handler;
    /**
     * Read by GuidanceDownloadCallback: while false, a successful download posts nothing for its
     * config.
     */
    public boolean active;
    public boolean paused;

    public FansDataMonitor(DataChannel dataChannel) {
        this.channel = dataChannel;
        this.handler = new BPEAHandler(Looper.getMainLooper(), new MessageHandler3(this, 9));
    }

    /**
     * Returns without publishing at the first gate that fails; a malformed trigger cache escapes
     * as an unchecked JSONException.
     */
    public final void showGuidance(GuidanceConfig guidanceConfig) {
        FansClubState fansClubState;
        Room room;
        User user;
        DataChannel dataChannel = this.channel;
        if (dataChannel == null) {
            return;
        }

        // A null list stops here, and an empty list also stops because satisfied stays false.
        List<BusinessDependency> dependencies = guidanceConfig.businessDependencyConfiguration;
        if (dependencies == null) {
            return;
        }

        // The guidance goes on once the first dependency is met.
        boolean satisfied = false;
        for (BusinessDependency dep : dependencies) {
            int entranceStatus = dep.fansEntranceStatus;
            // The state is read again for every dependency; a null state makes each dependency
            // fail.
            fansClubState = (FansClubState) dataChannel.get(FansClubChannel.class);
            if (fansClubState == null) {
                continue;
            }
            // True means this dependency is not met. Status 1 needs fansLevel 0 or less plus a
            // room whose owner reports isFollowing(); 2 needs fansLevel above 0 and levelStatus
            // other than 2; 3 needs totalUnclaimedScore above 0; 4 needs fansLevel above 0 and
            // levelStatus 2; 5 needs isAnchor; any other status never matches. Example: fansLevel
            // 3 with levelStatus 1 meets status 2 but fails status 4.
            if (entranceStatus == 1 ? fansClubState.fansLevel > 0 || (room = LiveUtilsKt.getRoom(dataChannel)) == null || (user = room.getOwner()) == null || !user.isFollowing() :
                    entranceStatus == 2 ? fansClubState.fansLevel <= 0 || fansClubState.levelStatus == 2 :
                            entranceStatus == 3 ? fansClubState.totalUnclaimedScore <= 0 :
                                    entranceStatus == 4 ? fansClubState.fansLevel <= 0 || fansClubState.levelStatus != 2 :
                                            entranceStatus != 5 || !LiveUtilsKt.isAnchor(dataChannel)) {
                continue;
            }
            satisfied = true;
            break;
        }
        if (!satisfied) {
            return;
        }

        if (dataChannel == null) {
            return;
        }

        // A trigger of type 0 skips the frequency limits.
        boolean match = false;
        List<TriggerConfiguration> triggers = guidanceConfig.triggerConfiguration;
        if (triggers != null) {
            for (TriggerConfiguration trigger : triggers) {
                // A null trigger list leaves match false, so the frequency limits below still
                // apply.
                if (trigger.triggerType == 0) {
                    match = true;
                    break;
                }
            }
        }

        List<FrequencyConfiguration> frequencies = guidanceConfig.frequencyConfiguration;
        try {
            // Every frequency entry is checked against the same cached log under guidanceKey, and
            // the first entry whose limit is reached returns; a null list imposes no limits.
            if (!match && frequencies != null) {
                for (FrequencyConfiguration freq : frequencies) {
                    String key = guidanceConfig.guidanceKey;
                    int controlType = freq.controlType;
                    int limit = freq.timeLimit;
                    int duration = freq.durationLimit;

                    // Both ids become strings so they compare with the anchor_id and uid fields of
                    // cached records.
                    String currentRoom = String.valueOf(LiveUtilsKt.getAnchorId(dataChannel));
                    String currentUser = String.valueOf(UserService.getInstance().user().getCurrentUserId());

                    Map map = (Map) UserLevelCacheKeys.fansClubEntranceTriggerCache.getValue();
                    String cache = map != null ? (String) map.get(key) : null;
                    // A missing map, missing key or empty string means nothing is logged, so this
                    // entry imposes no limit.
                    if (!TextUtils.isEmpty(cache)) {
                        // A malformed cache string throws JSONException here, which the catch
                        // below rethrows unchecked.
                        JSONArray arr = new JSONArray(cache);
                        int length = arr.length();
                        // Type 0 limits per anchor: only records with this anchor_id count, and
                        // any of them marked operation_complete stops the guidance. Example: limit
                        // 2 and two uncompleted records for this anchor give matchCount 2, so it
                        // returns. Control types other than 0, 1 and 2 impose no limit.
                        if (controlType == 0) {
                            int matchCount = 0;
                            for (int i = 0; i < length; i++) {
                                JSONObject obj = JSONArrayProtectorUtils.getJSONObject(arr, i);
                                if (TextUtils.equals(currentRoom, obj.optString("anchor_id", ""))) {
                                    if (obj.optBoolean("operation_complete", false)) {
                                        return;
                                    }
                                    matchCount++;
                                }
                            }
                            if (matchCount >= limit) return;
                        } else if (controlType == 1) {
                            int matchCount = 0;
                            for (int i = 0; i < length; i++) {
                                JSONObject obj = JSONArrayProtectorUtils.getJSONObject(arr, i);
                                if (obj.optBoolean("operation_complete", false)) {
                                    return;
                                }
                                if (TextUtils.equals(currentUser, obj.optString("uid", ""))) {
                                    matchCount++;
                                }
                            }
                            if (matchCount >= limit) return;
                        } else if (controlType == 2) {
                            long latest = 0;
                            for (int i = 0; i < length; i++) {
                                JSONObject obj = JSONArrayProtectorUtils.getJSONObject(arr, i);
                                if (obj.optBoolean("operation_complete", false)) {
                                    return;
                                }
                                latest = Math.max(obj.optLong("time_ts", 0), latest);
                            }
                            // Multiplying by 1000L does the math in long. Example: duration 3600
                            // and a newest record 1,800,000 ms old gives 1,800,000 <= 3,600,000,
                            // so it returns; with no timestamps latest stays 0 and the entry
                            // passes.
                            if (System.currentTimeMillis() - latest <= duration * 1000L) return;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // sneakyThrow throws before it can return, so the outer throw never runs and the
            // original JSONException reaches the caller.
            throw sneakyThrow(e);
        }

        DisplayConfiguration display = guidanceConfig.displayConfiguration;
        // Becomes true only when the icon needs files and names a gecko channel, or the effect
        // resource needs files and names a channel; with no display or content configuration it
        // stays false.
        boolean needDownload = false;

        if (display != null && display.contentConfiguration != null) {
            IconConfig icon = display.contentConfiguration.icon;
            if (icon != null && icon.needDownloadFiles) {
                String channelName = display.contentConfiguration.icon != null ?
                        display.contentConfiguration.icon.geckoChannel : null;
                if (!TextUtils.isEmpty(channelName)) {
                    needDownload = true;
                }
            }
        }

        // The effect is checked only when the icon alone did not require a download.
        if (!needDownload && display != null && display.contentConfiguration != null) {
            EffectConfig effect = display.contentConfiguration.effectConfiguration;
            if (effect != null && effect.resourceConfig != null && effect.resourceConfig.needDownloadFiles) {
                String channelName = display.contentConfiguration.effectConfiguration != null
                        && display.contentConfiguration.effectConfiguration.resourceConfig != null ?
                        display.contentConfiguration.effectConfiguration.resourceConfig.channel : null;
                if (!TextUtils.isEmpty(channelName)) {
                    needDownload = true;
                }
            }
        }

        if (!needDownload) {
            if (dataChannel != null) {
                // Nothing needs downloading, so the config is published at once.
                dataChannel.put(EntranceCommonGuideEvent.class, guidanceConfig);
            }
            return;
        }

        if (display != null && display.contentConfiguration != null) {
            String geckoName = null;
            String resourceName = null;

            if (display.contentConfiguration.icon != null) {
                geckoName = display.contentConfiguration.icon.geckoChannel;
            }
            if (display.contentConfiguration.effectConfiguration != null
                    && display.contentConfiguration.effectConfiguration.resourceConfig != null) {
                resourceName = display.contentConfiguration.effectConfiguration.resourceConfig.channel;
            }

            if (TextUtils.isEmpty(geckoName) && TextUtils.isEmpty(resourceName)) {
                if (dataChannel != null) {
                    dataChannel.put(EntranceCommonGuideEvent.class, guidanceConfig);
                }
                return;
            }

            // A null name is queried as an empty string, and a missing IHostResource counts as not
            // ready. Either channel being ready publishes the config, even when only the other one
            // asked for a download.
            IHostResource resource = ServiceLocator26.getService(IHostResource.class);
            boolean geckoReady = resource != null && resource.isChannelReady(geckoName != null ? geckoName : "");

            resource = ServiceLocator26.getService(IHostResource.class);
            boolean resourceReady = resource != null && resource.isChannelReady(resourceName != null ? resourceName : "");

            if (geckoReady || resourceReady) {
                if (dataChannel != null) {
                    dataChannel.put(EntranceCommonGuideEvent.class, guidanceConfig);
                }
            } else {
                // The icon's channel name goes to the download, or the effect resource's when the
                // icon names none, and the callback republishes the config after it succeeds.
                String channel = !TextUtils.isEmpty(geckoName) ? geckoName : resourceName;
                GuidanceDownloadCallback callback = new GuidanceDownloadCallback(this, guidanceConfig);
                ServiceLocator26.getService(IHostResource.class).downloadChannel(callback, channel);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call T is inferred as RuntimeException, so the unchecked cast lets the checked
        // exception pass out with no throws clause.
        throw (T) thrown;
    }
}
