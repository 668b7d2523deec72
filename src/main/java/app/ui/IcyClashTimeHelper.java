package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostIcyClashMatchSetting;

/** Returns zero for types other than 1 while icy clash matching is enabled, else the given value. */
public final class IcyClashTimeHelper {
    /**
     * The setting is read on every call, so a change takes effect on the next call.
     */
    public static final long resolveTimeout(int matchType, long current) {
        if (LiveCoHostIcyClashMatchSetting.INSTANCE.isEnable()) {
            // Only type 1 keeps its timeout while the setting is on; every other type gets 0.
            if (matchType == 1) {
                return current;
            }
            return 0L;
        }
        return current;
    }
}
