/*
 * Maps DspPlatform ordinals to case numbers when the class loads: eight platforms get 1 to 8 in
 * the order listed, e.g. the seventh assignment stores 7. Any constant not listed reads 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.DspPlatform;

public final class DspPlatformSwitchMapExtended {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$music$model$DspPlatform;

    static {
        // Each assignment sits in its own try block, so a constant absent from the enum at runtime
        // leaves only its own slot at 0 and does not stop class loading.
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
