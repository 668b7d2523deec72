/*
 * Holds two ordinal-to-case tables filled at class load. The PlaybackState one maps PLAYING to 1
 * and DEFAULT to 2, and the DspPlatform one numbers eight platforms 1 through 8 in the listed
 * order. Any constant not listed reads 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.DspPlatform;

public final class PlaybackStateDspSwitchMap {
    public static final int[] $SwitchMap$app$ui$PlaybackState;
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$music$model$DspPlatform;

    static {
        int[] iArr = new int[PlaybackState.values().length];
        // Each write is guarded, so a constant missing at runtime throws a NoSuchFieldError that
        // is caught, leaving that slot 0 while the class still loads.
        try {
            iArr[PlaybackState.PLAYING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybackState.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlaybackState = iArr;
        // The platform table does not depend on the playback one and is sized by DspPlatform's own
        // runtime constant count.
        int[] iArr2 = new int[DspPlatform.values().length];
        try {
            iArr2[DspPlatform.APPLE_MUSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[DspPlatform.AMAZON_MUSIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[DspPlatform.SPOTIFY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[DspPlatform.MELON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[DspPlatform.DEEZER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[DspPlatform.SOUND_CLOUD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[DspPlatform.YOUTUBE_MUSIC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[DspPlatform.ANGHAMI.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$music$model$DspPlatform = iArr2;
    }
}
