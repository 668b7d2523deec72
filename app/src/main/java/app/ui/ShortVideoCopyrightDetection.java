package app.ui;

public final class ShortVideoCopyrightDetection {
    public static final boolean isCopyrightDetectionEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_short_video_audio_copyright_detection", true, false);
    }
}
