/*
 * Loads music wave data for a file path, on the caller's thread or in a background task whose
 * result goes to a WaveDataHandler, and offers helpers for NaN cleanup, data checks and bubble
 * styling. getMusicWave consults MusicWaveProcessor.waveCache, rejects unusable durations, sizes
 * the sample count with the shared processor instance and caches a copy of each fresh result.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.ttve.model.VEMusicWaveBean;
import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean;
import com.ss.android.vesdk.VEUtils;

import java.util.concurrent.Callable;

public final class MusicWaveUtils {

    /**
     * Scans for a NaN; on the first one it zeroes every NaN slot of the returned array and stops,
     * so arrays without NaN are never written.
     */
    public static void replaceNaN(VEMusicWaveBean waveBean) {
        if (waveBean == null || waveBean.getWaveBean() == null || waveBean.getWaveBean().length == 0) {
            return;
        }
        for (float value : waveBean.getWaveBean()) {
            if (Float.isNaN(value)) {
                int index = 0;
                for (float point : waveBean.getWaveBean()) {
                    if (Float.isNaN(point)) {
                        waveBean.getWaveBean()[index] = 0;
                    }
                    index++;
                }
                return;
            }
        }
    }

    /**
     * With isSync, returns the wave directly (null for an empty path) and ignores the handler;
     * otherwise returns null at once and the result comes later.
     */
    public static AVMusicWaveBean loadWave(final String path, final boolean isSync, final WaveDataHandler waveDataListener) {
        if (isSync) {
            return !TextUtils.isEmpty(path) ? getMusicWave(path) : null;
        }
        // The task runs getMusicWave; the continuation wraps the handler in TaskCallback10 on
        // TaskExecutor9.ioExecutor.
        TaskExecutor9.submit(new Callable<AVMusicWaveBean>() {
            @Override
            public AVMusicWaveBean call() {
                return MusicWaveUtils.getMusicWave(path);
            }
        }).continueWith(new TaskCallback10(waveDataListener, 21), TaskExecutor9.ioExecutor, null);
        return null;
    }

    /**
     * A null context yields a BubbleStyle with only its default field values.
     */
    public static BubbleStyle createBubbleStyle(Context context) {
        BubbleStyle bubbleStyle = new BubbleStyle();
        if (context == null) {
            return bubbleStyle;
        }
        bubbleStyle.pointerOffset = (int) ViewVisibility4.dpToPx(16f, context);
        bubbleStyle.pointerHeight = (int) ViewVisibility4.dpToPx(6.0f, context);
        bubbleStyle.pointerWidth = (int) ViewVisibility4.dpToPx(10.0f, context);
        bubbleStyle.bgColor = -1073741824;
        bubbleStyle.textColor = -1;
        bubbleStyle.cornerRadius = (int) ViewVisibility4.dpToPx(4.0f, context);
        bubbleStyle.cornerEffectRadius = (int) ViewVisibility4.dpToPx(2.0f, context);
        bubbleStyle.textSize = (int) ViewVisibility4.dpToPx(11.0f, context);
        bubbleStyle.padding = (int) ViewVisibility4.dpToPx(8.0f, context);
        return bubbleStyle;
    }

    public static boolean hasData(float[] points) {
        return (points == null || points.length == 0) ? false : true;
    }

    /**
     * A cache hit returns a copy; a duration of -1 or less, or above 90000, returns null.
     */
    public static AVMusicWaveBean getMusicWave(String path) {
        int duration;
        AVMusicWaveBean waveBean;
        waveBean = MusicWaveProcessor.waveCache.get(path);
        if (waveBean != null) {
            return MusicWaveProcessor.copyWave(waveBean);
        }
        duration = MusicServiceHolder.INSTANCE.getMusicService().getMusicDuration(path);

        if (duration <= -1) {
            return null;
        }
        if (duration > 90000) {
            return null;
        }
        // Duration 0 keeps 2000 samples; a positive one goes through calcSampleCount with
        // atLeastDefault, which returns at least 2000.
        int musicWaveCount = 2000;
        if (duration > 0) {
            musicWaveCount = MusicWaveProcessor.instance.calcSampleCount(duration, true);
        }
        if (musicWaveCount <= 0) {
            musicWaveCount = 2000;
        }
        AVMusicWaveBean result = MusicWaveProcessor.fromVEWave(VEUtils.getMusicWaveData(path, 0, musicWaveCount));
        // A copy is cached so later edits to result stay out of the cache; a null result is stored
        // as null, which the next lookup treats as a miss, so loading is retried.
        MusicWaveProcessor.waveCache.put(path, MusicWaveProcessor.copyWave(result));
        return result;

    }
}
