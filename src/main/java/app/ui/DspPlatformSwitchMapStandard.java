/*
 * Static table turning a DspPlatform ordinal into one of six case numbers, 1 to 6 in the order
 * assigned below. Ordinals left out read 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.DspPlatform;

public final class DspPlatformSwitchMapStandard {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$music$model$DspPlatform;

    static {
        // Sized from values() at load time; each guarded write tolerates a constant the enum
        // lacks, leaving that slot 0 without failing the initializer.
        int[] iArr = new int[DspPlatform.values().length];
        try {
            iArr[DspPlatform.APPLE_MUSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DspPlatform.AMAZON_MUSIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DspPlatform.SPOTIFY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DspPlatform.MELON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DspPlatform.DEEZER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DspPlatform.SOUND_CLOUD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$music$model$DspPlatform = iArr;
    }
}
