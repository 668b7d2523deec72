/*
 * Holds bar and screen dimensions in a shared instance and uses them to size music wave sample
 * arrays, plus static helpers that build, copy, resample and clamp wave point arrays. initDimens
 * sets the pixel sizes and resample sets musicLength; until both are in place calcSampleCount
 * falls back to 2000. MusicWaveUtils.getMusicWave reads this instance and fills waveCache.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.ttve.model.VEMusicWaveBean;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean;
import com.ss.android.vesdk.VEUtils;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 音乐波形数据处理类
 */
public final class MusicWaveProcessor {

    /**
     * Shared instance read by MusicWaveUtils.getMusicWave; its int fields stay 0 until initDimens
     * and resample set them.
     */
    public static volatile MusicWaveProcessor instance = new MusicWaveProcessor();

    public int maxBarHeight;
    public int bubbleSpacing;
    public int barWidth;
    public int barSpacing;
    /**
     * Set only in resample and only from a positive length; while it is 0 calcSampleCount returns
     * 2000.
     */
    public int musicLength;
    public int screenWidth;

    /**
     * Keyed by music path; holds copies, and hits are copied again before being returned.
     */
    public static final HashMap<String, AVMusicWaveBean> waveCache = new HashMap();

    /**
     * An empty or null path calls back with null at once; otherwise loading runs asynchronously
     * with a WaveDataHandler wrapping the listener.
     */
    public static void loadWave(String path, final WaveDataListener waveDataListener) {
        if (TextUtils.isEmpty(path)) {
            waveDataListener.onWaveData(null);
            return;
        }
        MusicWaveUtils.loadWave(path, false, new WaveDataHandler(waveDataListener));
    }
    /**
     * Records a positive length as musicLength, then shrinks the points to the count
     * calcSampleCount gives for duration, e.g. 2000 points with a count of 144 become 144; shorter
     * arrays, a count of 0 or an empty result leave the points unchanged.
     */
    public final void resample(AVMusicWaveBean waveBean, long length, long duration){


        if (length > 0) {
            this.musicLength = (int) length;
        }
        int calcSampleCount = calcSampleCount((int) duration, false);

        if (waveBean != null && MusicWaveUtils.hasData(waveBean.getMusicWavePointArray()) && calcSampleCount > 0 && waveBean.getMusicWavePointArray().length > calcSampleCount) {
            VEMusicWaveBean resampleMusicWaveData = VEUtils.getResampleMusicWaveData(waveBean.getMusicWavePointArray(), 0, calcSampleCount);
            // NaN points in the resampled data become 0 before they replace the bean's array.
            MusicWaveUtils.replaceNaN(resampleMusicWaveData);
            if (resampleMusicWaveData != null && MusicWaveUtils.hasData(resampleMusicWaveData.getWaveBean())) {
                waveBean.setMusicWavePointArray(Arrays.copyOf(resampleMusicWaveData.getWaveBean(), resampleMusicWaveData.getWaveBean().length));
            }
        }
    }

    /**
     * Bars across the screen times duration/musicLength, truncated: screenWidth 1080, barWidth 9,
     * barSpacing 6 gives 1086/15 = 72; duration 30000 over musicLength 15000 makes 144, which
     * atLeastDefault raises to 2000.
     */
    public final int calcSampleCount(int duration, boolean atLeastDefault) {
        int width = barWidth;
        int spacing = barSpacing;
        int length = musicLength;
        if (width + spacing > 0 && length > 0) {
            // integer division: number of bars that fit on the screen
            int count = (int) (((screenWidth + spacing) / (width + spacing)) * 1.0f * ((duration * 1.0f) / length));
            return (atLeastDefault && count < 2000) ? 2000 : count;
        }
        // Without a positive bar step and musicLength no ratio exists, so 2000 is returned
        // regardless of atLeastDefault.
        return 2000;
    }

    /**
     * Copies the music's wave points into a new bean, or returns null if it has none; music must
     * not be null.
     */
    public static AVMusicWaveBean fromMusic(AVMusic music) {
        if (MusicWaveUtils.hasData(music.getMusicWaveData())) {
            AVMusicWaveBean waveBean = new AVMusicWaveBean();
            waveBean.setMusicWavePointArray(Arrays.copyOf(music.getMusicWaveData(), music.getMusicWaveData().length));
            return waveBean;
        }
        return null;
    }

    /**
     * Run before calcSampleCount or calcBubbleCount for screen-based results; musicLength is not
     * touched here.
     */
    public final void initDimens(Context context) {
        this.barWidth = (int) ViewVisibility4.dpToPx(3.0f, context);
        this.barSpacing = (int) ViewVisibility4.dpToPx(2.0f, context);
        this.maxBarHeight = (int) ViewVisibility4.dpToPx(90.0f, context);
        this.bubbleSpacing = (int) ViewVisibility4.dpToPx(2.0f, context);
        this.screenWidth = ViewVisibility4.getScreenWidth(context);
    }

    /**
     * Bubbles across the screen less 20 dp, by integer division, e.g. (1020 + 6) / (6 + 6) = 85;
     * bubbleSpacing + barSpacing must be nonzero, so call initDimens first.
     */
    public final int calcBubbleCount(Context context) {
        int screenWidth = ViewVisibility4.getScreenWidth(context) - ((int) ViewVisibility4.dpToPx(20.0f, context));
        int spacing = this.bubbleSpacing;
        return (spacing + screenWidth) / (spacing + this.barSpacing);
    }

    /**
     * Zeroes NaN points on the given VE bean itself, then copies them into a new bean; null or
     * empty input gives null.
     */
    public static AVMusicWaveBean fromVEWave(VEMusicWaveBean veWaveBean) {
        if (veWaveBean != null && MusicWaveUtils.hasData(veWaveBean.getWaveBean())) {
            MusicWaveUtils.replaceNaN(veWaveBean);
            AVMusicWaveBean waveBean = new AVMusicWaveBean();
            waveBean.setMusicWavePointArray(Arrays.copyOf(veWaveBean.getWaveBean(), veWaveBean.getWaveBean().length));
            return waveBean;
        }
        return null;
    }

    /**
     * Raises each point below 0.1 to 0.1 in the array the getter returns; NaN compares false and
     * stays NaN.
     */
    public static void clampWaveHeights(AVMusicWaveBean waveBean) {
        if (waveBean == null || !MusicWaveUtils.hasData(waveBean.getMusicWavePointArray())) {
            return;
        }
        int length = waveBean.getMusicWavePointArray().length;
        for (int i = 0; i < length; i++) {
            if (waveBean.getMusicWavePointArray()[i] < 0.1f) {
                waveBean.getMusicWavePointArray()[i] = 0.1f;
            }
        }
    }

    /**
     * Null or empty input comes back as the same object; otherwise the points are copied into a
     * new array and path, music length and video length carried over.
     */
    public static AVMusicWaveBean copyWave(AVMusicWaveBean source) {
        if (source == null || !MusicWaveUtils.hasData(source.getMusicWavePointArray())) {
            return source;
        }
        AVMusicWaveBean copy = new AVMusicWaveBean();
        copy.setMusicWavePointArray(Arrays.copyOf(source.getMusicWavePointArray(), source.getMusicWavePointArray().length));
        copy.setMusicPath(source.getMusicPath());
        copy.setMusicLength(source.getMusicLength());
        copy.setVideoLenght(source.getVideoLenght());
        return copy;
    }
}
