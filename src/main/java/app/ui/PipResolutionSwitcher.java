/*
 * Finds the pull-stream player for the room's warm-up player tag and asks it to change resolution.
 * It also checks whether a list of options offers "ld" or "sd". Each method that touches the
 * player looks it up the same way: the tag from RoomConfigHolder2 (null becomes ""), then the
 * player controller of IPullStreamService. The switch methods do nothing when no player matches
 * the tag. PipModeEnterConsumer calls the has...Option checks first and then picks which switch to
 * request.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.live.livepullstream.api.IPullStreamService;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class PipResolutionSwitcher {
    public static final int DEFAULT_RESOLUTION_MODE = 0;

    /**
     * Returns "" when no player exists or the player reports no resolution, so callers never
     * receive null.
     */
    public static String getCurrentResolution() {
        String tag = RoomConfigHolder2.INSTANCE.get().mEnterRoomConfig.mRoomsData.warmUpPlayerTag;
        // Mapping a null tag to "" means getPlayer always receives a non-null key.
        String playerTag = tag != null ? tag : "";
        IPullStreamService service = ServiceLocator26.getService(IPullStreamService.class);
        LivePlayerController playerController = service.getPlayerController();
        PullStreamPlayer player = playerController.getPlayer(playerTag);
        String resolution = player != null ? player.getCurrentResolution() : null;
        String result = resolution != null ? resolution : "";
        Map<String, Object> loggerParams = CommonParams6.config;
        return result;
    }

    public static void switchToLowQuality() {
        Map<String, Object> loggerParams = CommonParams6.config;
        String tag = RoomConfigHolder2.INSTANCE.get().mEnterRoomConfig.mRoomsData.warmUpPlayerTag;
        String playerTag = tag != null ? tag : "";
        IPullStreamService service = ServiceLocator26.getService(IPullStreamService.class);
        LivePlayerController controller = service.getPlayerController();
        DrmPullStreamSession player = controller.getPlayer(playerTag);
        if (player != null) {
            // The callback discards the outcome, so a failed switch is neither reported nor
            // repeated.
            player.switchResolution("ld", NoOpLdCallback.INSTANCE);
        }
    }

    public static void switchToStandardQuality() {
        Map<String, Object> loggerParams = CommonParams6.config;
        String tag = RoomConfigHolder2.INSTANCE.get().mEnterRoomConfig.mRoomsData.warmUpPlayerTag;
        String playerTag = tag != null ? tag : "";
        IPullStreamService service = ServiceLocator26.getService(IPullStreamService.class);
        LivePlayerController controller = service.getPlayerController();
        DrmPullStreamSession player = controller.getPlayer(playerTag);
        if (player != null) {
            player.switchResolution("sd", NoOpSdCallback.INSTANCE);
        }
    }

    /**
     * Scans pairs in order and compares each first element with "ld", stopping at the first match.
     * Example: [("sd",…),("ld",…)] returns true on the second element. An empty list returns
     * false. A non-Pair element throws ClassCastException.
     */
    public static boolean hasLdOption(List list) {
        Collection list2 = list;
        Iterator iterator = list2.iterator();
        boolean result = false;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Pair pair = (Pair) next;
            boolean condition = TextUtils.equals((CharSequence) pair.getFirst(), "ld");
            if (condition) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Same scan as hasLdOption, but matches "sd".
     */
    public static boolean hasSdOption(List list) {
        Collection list2 = list;
        Iterator iterator = list2.iterator();
        boolean result = false;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Pair pair = (Pair) next;
            boolean condition = TextUtils.equals((CharSequence) pair.getFirst(), "sd");
            if (condition) {
                result = true;
                break;
            }
        }
        return result;
    }

    public static void switchResolution(String resolution, ResolutionSwitchCallback callback) {
        Map<String, Object> loggerParams = CommonParams6.config;
        String tag = RoomConfigHolder2.INSTANCE.get().mEnterRoomConfig.mRoomsData.warmUpPlayerTag;
        String playerTag = tag != null ? tag : "";
        IPullStreamService service = ServiceLocator26.getService(IPullStreamService.class);
        LivePlayerController controller = service.getPlayerController();
        DrmPullStreamSession player = controller.getPlayer(playerTag);
        if (player != null) {
            // The wrapper passes the player's result on to callback; the resolution it is given is
            // not stored.
            player.switchResolution(resolution, new DelegatingResolutionCallback(resolution, callback));
        }
    }
}
