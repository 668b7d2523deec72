/*
 * Ordinal-to-case lookup for DspPlatform, built once at class load, that numbers eight platforms 1
 * through 8 in the listed order. Unlisted constants keep 0, which no listed case uses.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.DspPlatform;

public final class DspPlatformSwitchMapFull {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$music$model$DspPlatform;

    static {
        // One slot per runtime enum constant; a NoSuchFieldError from a constant the enum lacks is
        // swallowed so the remaining entries still get their numbers.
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
        try {
            iArr[DspPlatform.YOUTUBE_MUSIC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DspPlatform.ANGHAMI.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$music$model$DspPlatform = iArr;
    }
}
