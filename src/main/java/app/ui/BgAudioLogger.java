/*
 * Builds the parameters for one background-audio tracking event and sends them through
 * EventTracker.trackEventAll. Callers pass every argument plus a bit mask. Each tested mask bit
 * forces its argument to null, and only non-null arguments become parameters, so a masked or null
 * argument leaves its key out entirely.
 */
package app.ui;

public final class BgAudioLogger {
    public static final BgAudioLogger INSTANCE = new BgAudioLogger();

    // defaultMask 中置位的参数按缺省值（null）处理
    public static void logEvent(BgAudioLogger bgAudioLogger, String eventName, String groupId, String enterFrom,
            String authorId, String audioStatus, AudioSource audioSource, OperationType operationType,
            Long duration, String toastType, int defaultMask) {
        // Bit map: 2 clears group_id, 4 enter_from, 16 author_id, 32 bcg_audio_status, 64
        // action_position, 128 operation_type, 256 play_duration and 512 toast_type. For example,
        // mask 936 sets the 32, 128, 256 and 512 bits among these.
        if ((defaultMask & 2) != 0) {
            groupId = null;
        }
        if ((defaultMask & 4) != 0) {
            enterFrom = null;
        }
        if ((defaultMask & 16) != 0) {
            authorId = null;
        }
        if ((defaultMask & 32) != 0) {
            audioStatus = null;
        }
        if ((defaultMask & 64) != 0) {
            audioSource = null;
        }
        if ((defaultMask & 128) != 0) {
            operationType = null;
        }
        if ((defaultMask & 256) != 0) {
            duration = null;
        }
        if ((defaultMask & 512) != 0) {
            toastType = null;
        }
        // Enum arguments contribute the string from their getValue(), not their name.
        parameters params = new parameters();
            if (enterFrom != null) {
                params.putString("enter_from", enterFrom);
            }
            if (groupId != null) {
                params.putString("group_id", groupId);
            }
            if (authorId != null) {
                params.putString("author_id", authorId);
            }
            if (audioStatus != null) {
                params.putString("bcg_audio_status", audioStatus);
            }
            if (audioSource != null) {
                params.putString("action_position", audioSource.getValue());
            }
            if (operationType != null) {
                params.putString("operation_type", operationType.getValue());
            }
            if (duration != null) {
                params.putLong(duration, "play_duration");
            }
            if (toastType != null) {
                params.putString("toast_type", toastType);
            }
        // The event is sent even when every parameter was dropped.
        EventTracker.trackEventAll(eventName, params.params);
    }
}
