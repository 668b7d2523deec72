/*
 * Tracks capsule messages per data channel and routes them through the channel registry for
 * display and consumption. showCapsule records a message, wraps it as an item, registers it with
 * the registry, and may drop it again under frequency control. consumeCapsule asks the registry to
 * consume the item and then usually stops tracking it. Both methods share the static
 * capsulesByChannel map, so consume finds an item only for a message that was shown and is still
 * tracked.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleMessageWindowFocusExperiment;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;
import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyQuota;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CapsuleDisplayManager {
    public static final CapsuleDisplayManager INSTANCE = new CapsuleDisplayManager();
    /**
     * Insertion-ordered map from each channel to its tracked messages and their items; entries are
     * added in showCapsule and removed on frequency control or consumption.
     */
    public static final Map<DataChannel, Map<CapsuleMessage, CapsuleMessageItem>> capsulesByChannel = new LinkedHashMap();

    public static boolean showCapsule(DataChannel channel, CapsuleMessage message, View view) {
        if (channel == null) {
            return false;
        }
        Map<CapsuleMessage, CapsuleMessageItem> messages = capsulesByChannel.get(channel);
        if (messages == null) {
            messages = new LinkedHashMap();
            capsulesByChannel.put(channel, messages);
        }
        // A message already tracked for this channel is ignored and reports false.
        boolean isDuplicate = messages.containsKey(message);
        if (isDuplicate) {
            return false;
        } else {
            // The view is kept only when the window-focus experiment is on; without it the item
            // always reports no window focus.
            CapsuleMessageItem item = LiveCapsuleMessageWindowFocusExperiment.INSTANCE.getEnable()
                    ? new CapsuleMessageItem(message, view) : new CapsuleMessageItem(message, null);
            messages.put(message, item);
            ChannelRegistry registry = ChannelRegistry.INSTANCE;
            LiveCapsuleSceneConfig scene = LiveCapsuleSceneConfig.INSTANCE;
            // The item is passed to the registry through receive and then ready, both with the
            // shared capsule scene config.
            ChannelRegistry.receive(channel, scene, item);
            registry.ready(channel, scene, item, null);
            // Messages flagged skipFc bypass the frequency check entirely.
            boolean skip = message.skipFc;
            if (skip == false) {
                HashMap<Long, MsgNotifyQuota> quotaMap = LiveNotifyMessageFrequencyManager.quotaMap;
                boolean isAnchor = LiveUtilsKt.isAnchor ( channel );
                // Runs frequency check type 4, using the in_room scene for the anchor and watch
                // for viewers.
                FrequencyCheckResult result = LiveNotifyMessageFrequencyManager.checkFrequency(4, channel, isAnchor ? "in_room" : "watch", false, false);
                // When the check fails, the registry is told the reasons, the message stops being
                // tracked, and true is returned to signal that frequency control blocked it.
                if (!result.passFrequencyCheck) {
                    Set<String> reasons = result.reasons;
                    Map<CapsuleMessage, CapsuleMessageItem> current = capsulesByChannel.get(channel);
                    registry.onFrequencyControlled(channel, scene, current != null ? current.get(message) : null, reasons);
                    Map<CapsuleMessage, CapsuleMessageItem> latest = capsulesByChannel.get(channel);
                    if (latest != null) {
                        latest.remove(message);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * There is no tracking check here, so for a message that was never shown, the registry
     * receives a null item.
     */
    public static boolean consumeCapsule(DataChannel channel, CapsuleMessage message, TriggerReason reason) {
        if (channel == null) {
            return false;
        }
        ChannelRegistry registry = ChannelRegistry.INSTANCE;
        LiveCapsuleSceneConfig config = LiveCapsuleSceneConfig.INSTANCE;
        Map<CapsuleMessage, CapsuleMessageItem> messages = capsulesByChannel.get(channel);
        boolean consumed = ChannelRegistry.consumeDefaults(registry, channel, config, messages != null ? messages.get(message) : null, reason, null, null, 112);
        // A manual route keeps the message tracked; any other reason removes it.
        if (reason != TriggerReason.MANUALLY_ROUTE) {
            Map<CapsuleMessage, CapsuleMessageItem> messages2 = capsulesByChannel.get(channel);
            if (messages2 != null) {
                messages2.remove(message);
            }
        }
        return consumed;
    }
}
