/*
 * Holds mediabox_signal_channel_enable as a boolean that is read once at class initialization.
 */
package app.ui;

public final class MediaboxSignalChannelEnable {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "mediabox_signal_channel_enable", true, false);
}
