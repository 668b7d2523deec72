/*
 * Reads the pinned share channel list from the ug_share_pin_channels setting. It returns the
 * shared EMPTY array when the setting is absent or empty, or when reading it throws.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PinnedChannelsSettings {

    public static final String[] EMPTY;
    public static final PinnedChannelsSettings INSTANCE;

    static {
        EMPTY = new String[0];
        INSTANCE = new PinnedChannelsSettings();
    }

    public PinnedChannelsSettings() {
    }

    public static String[] getPinnedChannels() {
        try {
            SettingsManager sm = SettingsManager.LIZLLL();
            String[] empty = EMPTY;
            String[] channels = sm.LJIIIIZZ("ug_share_pin_channels", String[].class, empty);
            // A null or zero-length result collapses to the shared EMPTY array, so callers never
            // receive null.
            if (channels != null && channels.length != 0) {
                return channels;
            }
            return empty;
        } catch (Throwable e) {
            return EMPTY;
        }
    }
}
