/*
 * Value object pairing a DSP platform, mode and button type, with equality and hashing over all
 * three fields. The int constructor treats its argument as a bitmask selecting defaults. The
 * no-arg constructor passes 7, which sets UNKNOWN, NORMAL and UNKNOWN.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.DspPlatform;

public final class DspPlatformDisplayInfo {
    public DspMode dspMode;
    public DspButtonType buttonType;
    public DspPlatform dspPlatform;

    public DspPlatformDisplayInfo(DspButtonType buttonType, int i) {
        // Bit value 1 gives the platform UNKNOWN and bit value 2 gives the mode NORMAL, while a
        // clear bit leaves that field null. Bit value 4 replaces the passed buttonType with
        // UNKNOWN. Example: 5 gives UNKNOWN platform, null mode and UNKNOWN button.
        DspPlatform dspPlatform2 = (i & 1) != 0 ? DspPlatform.UNKNOWN : null;
        DspMode dspMode2 = (i & 2) != 0 ? DspMode.NORMAL : null;
        if ((i & 4) != 0) {
            buttonType = DspButtonType.UNKNOWN;
        }
        this.dspPlatform = dspPlatform2;
        this.dspMode = dspMode2;
        this.buttonType = buttonType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DspPlatformDisplayInfo)) {
            return false;
        }
        DspPlatformDisplayInfo dspPlatformDisplayInfo = (DspPlatformDisplayInfo) obj;
        if (this.dspPlatform != dspPlatformDisplayInfo.dspPlatform || this.dspMode != dspPlatformDisplayInfo.dspMode || this.buttonType != dspPlatformDisplayInfo.buttonType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (platform * 31 + mode) * 31 + buttonType, so objects equal under equals also
        // hash equally.
        return this.buttonType.hashCode() + ((this.dspMode.hashCode() + (this.dspPlatform.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderCache.acquire();
        sb.append("DspPlatformDisplayInfo(");
        sb.append("dspPlatform=");
        sb.append(this.dspPlatform);
        sb.append(", ");
        // The mode is printed under the label dspStrategy, not dspMode.
        sb.append("dspStrategy=");
        sb.append(this.dspMode);
        sb.append(", ");
        sb.append("buttonType=");
        sb.append(this.buttonType);
        sb.append(')');
        return StringBuilderCache.release(sb);
    }

    public DspPlatformDisplayInfo() {
        this(null, 7);
    }
}
