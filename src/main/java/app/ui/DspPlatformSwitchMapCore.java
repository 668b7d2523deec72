/*
 * Filled at class load, this table gives each listed DspPlatform ordinal its case number, 1
 * through 6 in listing order. Every other ordinal holds the default 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.DspPlatform;

public final class DspPlatformSwitchMapCore {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$music$model$DspPlatform;

    static {
        // The array is sized by the enum's runtime constant count, so any ordinal is a valid
        // index; missing constants are skipped by the catches.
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
