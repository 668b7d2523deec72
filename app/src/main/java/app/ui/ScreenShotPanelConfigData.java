/*
 * Immutable set of three share-panel switches, compared and hashed field by field; the constructor
 * can override the caller's flags through a bit mask.
 */
package app.ui;

public final class ScreenShotPanelConfigData {
    public final boolean enableInternalShare;
    public final boolean enableExternalShare;
    public final boolean enableScreenshotShareFloatingView;

    // Bits 1 and 2 of defaultsMask reset the given flags to false; bit 4 turns on the floating view.
    public ScreenShotPanelConfigData(boolean enableInternalShare, boolean enableExternalShare, int defaultsMask) {
        // Bit 1 wins over the argument: mask 1 with enableInternalShare true still stores false.
        this.enableInternalShare = (defaultsMask & 1) != 0 ? false : enableInternalShare;
        this.enableExternalShare = (defaultsMask & 2) != 0 ? false : enableExternalShare;
        // This flag has no argument of its own and is set from bit 4 alone; mask 0 with (true,
        // true) gives true, true, false.
        this.enableScreenshotShareFloatingView = (defaultsMask & 4) != 0;
    }

    public ScreenShotPanelConfigData() {
        // Mask 7 sets all three bits: 7 & 1 and 7 & 2 force both share flags to false, and 7 & 4
        // turns the floating view on, so the result is (false, false, true).
        this(false, false, 7);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ScreenShotPanelConfigData)) return false;
        ScreenShotPanelConfigData other = (ScreenShotPanelConfigData) object;
        if (enableInternalShare != other.enableInternalShare) return false;
        if (enableExternalShare != other.enableExternalShare) return false;
        if (enableScreenshotShareFloatingView != other.enableScreenshotShareFloatingView) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = ViewUtils5.hashBoolean(enableInternalShare);
        result = 31 * result + ViewUtils5.hashBoolean(enableExternalShare);
        result = 31 * result + ViewUtils5.hashBoolean(enableScreenshotShareFloatingView);
        return result;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ScreenShotPanelConfigData(enableInternalShare=").append(enableInternalShare).append(", enableExternalShare=").append(enableExternalShare).append(", enableScreenshotShareFloatingView=").append(enableScreenshotShareFloatingView).append(')'));
    }
}
