/*
 * Lookup table from a DspPlatform ordinal to a case number, filled once at class load: the six
 * listed platforms get 1 to 6 in order, and any other constant reads 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.DspPlatform;

public final class DspPlatformSwitchMapBasic {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$music$model$DspPlatform;

    static {
        int[] iArr = new int[DspPlatform.values().length];
        // A constant the enum lacks at runtime throws NoSuchFieldError; it is caught, so that slot
        // stays 0 and the later entries still fill.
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
