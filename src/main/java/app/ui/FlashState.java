/*
 * Value object holding a flash mode and two booleans, with field-based equals, hashCode and
 * toString. The no-argument and (boolean, int) constructors derive their values from a bit mask.
 * Bit 0 requests a default mode chosen by SocialAvatarAddFlashToCreationExperiment. Bit 1 forces
 * showFlashIcon to false. showAutoFlash always starts false on those paths.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarAddFlashToCreationExperiment;

public final class FlashState {
    public final FlashMode flashMode;
    public final boolean showAutoFlash;
    public final boolean showFlashIcon;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlashState)) {
            return false;
        }
        FlashState flashState = (FlashState) obj;
        // Equality compares all three fields; the mode is compared by reference, which is enough
        // for enum constants.
        if (this.flashMode != flashState.flashMode || this.showFlashIcon != flashState.showFlashIcon || this.showAutoFlash != flashState.showAutoFlash) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the three fields together with the usual 31 multiplier, in the same fields equals
        // checks, so equal states hash alike.
        return (((this.flashMode.hashCode() * 31) + ViewUtils5.hashBoolean(this.showFlashIcon)) * 31) + ViewUtils5.hashBoolean(this.showAutoFlash);
    }

    @Override
    public final String toString() {
        // The label printed is SocialAvatarFlashState. The text is built with a builder from
        // StringBuilderPool.acquire, and the string returned by release is returned.
        return StringBuilderPool.release(StringBuilderPool.acquire().append("SocialAvatarFlashState(currentFlashMode=").append(this.flashMode).append(", showFlashIcon=").append(this.showFlashIcon).append(", showAutoFlash=").append(this.showAutoFlash).append(')'));
    }

    public FlashState(FlashMode flashMode2, boolean z, boolean z2) {
        this.flashMode = flashMode2;
        this.showFlashIcon = z;
        this.showAutoFlash = z2;
    }

    public FlashState() {
        // Mask 7 sets bits 0 and 1. The default state therefore takes the experiment's mode, hides
        // the icon and leaves showAutoFlash false.
        this(false, 7);
    }

    // Bit 0 of i selects the default flash mode, bit 1 forces showFlashIcon to false.
    public FlashState(boolean z, int i) {
        // For z=true, i=1 keeps the icon flag true, while i=3 turns it false.
        this(defaultFlashMode(i), (i & 2) != 0 ? false : z, false);
    }

    /**
     * Returns null when bit 0 is clear, as for i=2. Otherwise it returns FLASH_AUTO if the
     * experiment's autoFlashSetting value is true, else FLASH_OFF.
     */
    private static FlashMode defaultFlashMode(int i) {
        FlashMode flashMode2 = null;
        if ((i & 1) != 0) {
            SocialAvatarAddFlashToCreationExperiment.instance.getClass();
            if (((Boolean) SocialAvatarAddFlashToCreationExperiment.autoFlashSetting$delegate.getValue()).booleanValue()) {
                flashMode2 = FlashMode.FLASH_AUTO;
            } else {
                flashMode2 = FlashMode.FLASH_OFF;
            }
        }
        return flashMode2;
    }
}
