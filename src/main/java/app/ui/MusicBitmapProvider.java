package app.ui;

import com.ss.android.vesdk.VEMusicBitmapParam;

/**
 * 在 [FloatProvider4] 之上额外提供音乐波形 bitmap 参数。
 */
public interface MusicBitmapProvider extends FloatProvider4 {
    /**
     * Bitmap settings for the music waveform, alongside the inherited float value.
     */
    VEMusicBitmapParam getBitmapParam();
}
