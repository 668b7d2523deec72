/*
 * Caches music waveform beans and loads them for one track or several, answering through a
 * WaveBeanListener. Both loaders check the static cache first. On a miss, they run a loader on a
 * background thread and deliver its result on TaskExecutor.CALLBACK_EXECUTOR. Cache hits are
 * handed out as clones rather than the stored objects. Helpers also build a synthetic default
 * waveform and replace NaN points with zero.
 */
package app.ui;

import Y.ACallableS234S0200000_33;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

public final class MusicWaveManager {
    public static final MusicWaveManager INSTANCE = new MusicWaveManager();

    /**
     * Cached wave beans, keyed by music path and point count joined with '_'.
     */
    public static final HashMap<String, MusicWaveBean> cache = new HashMap<>();

    /**
     * Overwrites each NaN point with 0 in the bean's own array, in place. A null or empty array
     * leaves the bean untouched.
     */
    public static void replaceNaN(MusicWaveBean bean) {
        float[] wave = bean.getMusicWavePointArray();
        if (wave != null) {
            if (wave.length == 0) {
                return;
            }
            for (int i = 0; i < wave.length; i++) {
                if (Float.isNaN(wave[i])) {
                    wave[i] = 0.0F;
                }
            }
        }
    }

    /**
     * Pairs paths with point counts by position and looks up each pair. Returns null as soon as
     * one pair misses, so callers get every bean or none. Example: paths [a, b] with points [100,
     * 100], where only a_100 is cached, yields null.
     */
    public static List getCachedBeans(final List<String> paths, final List<Integer> points) {
        List<Pair<String, Integer>> list = ListUtils.zip(paths, points);
        List<MusicWaveBean> result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (Pair<String, Integer> pair : list) {
            String path = pair.getFirst();
            int point = pair.getSecond().intValue();
            MusicWaveBean bean = getCachedBean(point, path);
            if (bean == null) {
                return null;
            }
            result.add(bean);
        }
        return result;
    }

    /**
     * For path "/m.mp3" and 50 the key is "/m.mp3_50". A hit returns a clone and a miss returns
     * null.
     */
    public static MusicWaveBean getCachedBean(final int point, final String path) {
        MusicWaveBean bean = cache.get(path + '_' + point);
        if (bean != null) {
            return bean.clone();
        }
        return null;
    }

    /**
     * Builds a synthetic waveform of the given length; a length of 0 gives an empty array.
     */
    public static MusicWaveBean createDefaultWaveBean(final int point) {
        float[] wave = new float[point];
        for (int i = 0; i < point; i++) {
            float weight;
            // Repeating peak shape with a period of eight points.
            switch ((i - 2) % 8) {
                case 1:
                case 7: {
                    weight = 0.15306123F;
                    break;
                }
                case 2:
                case 6: {
                    weight = 0.26530612F;
                    break;
                }
                case 3:
                case 5: {
                    weight = 0.37755102F;
                    break;
                }
                case 4: {
                    weight = 0.48979592F;
                    break;
                }
                default: {
                    weight = 0.040816326F;
                    break;
                }
            }
            wave[i] = weight;
        }
        final MusicWaveBean musicWaveBean = new MusicWaveBean();
        musicWaveBean.setMusicWavePointArray(wave);
        return musicWaveBean;
    }

    /**
     * False for both a null and a zero-length array.
     */
    public static boolean hasWaveData(float[] wave) {
        return wave != null && wave.length != 0;
    }

    /**
     * A null or empty path answers null at once. A cache hit answers synchronously on the caller's
     * thread. Otherwise the answer comes later from the background load.
     */
    public static void loadWaveBean(String path, int point, WaveBeanListener callback) {
        if (TextUtils.isEmpty(path)) {
            callback.onSingleLoaded(null);
            return;
        }
        MusicWaveBean bean = getCachedBean(point, path);
        if (bean != null) {
            ToolsLog.debug("Load waveBean from cache");
            callback.onSingleLoaded(bean);
            return;
        }
        // On a miss, WaveBeanLoader runs in the background. WaveBeanContinuation, given the same
        // path and point, passes its result to SingleWaveCallback on the callback executor.
        TaskExecutor.callInBackground(new WaveBeanLoader<>(path, point)).continueWith(new WaveBeanContinuation<>(new SingleWaveCallback(callback), path, point),
                TaskExecutor.CALLBACK_EXECUTOR, null);
    }

    /**
     * An empty paths list answers with an empty list without looking at points.
     */
    public static void loadMultiWaveBeans(final List<String> paths, final List<Integer> points,
                                          final WaveBeanListener callback) {
        if (paths.isEmpty()) {
            callback.onMultiLoaded(Collections.emptyList());
            return;
        }
        // The cache is used only when every path/point pair is present; a single miss reloads the
        // whole set.
        List<MusicWaveBean> result = getCachedBeans(paths, points);
        if (result != null) {
            ToolsLog.debug("Load multi waveBeans from cache");
            callback.onMultiLoaded(result);
            return;
        }
        // The background result goes to OldDraftWaveCallback, which also receives the paths so it
        // can fill the cache.
        TaskExecutor.callInBackground(new ACallableS234S0200000_33(paths, points, 0))
                .continueWith(new CallbackContinuation(new OldDraftWaveCallback(callback, paths), 3), TaskExecutor.CALLBACK_EXECUTOR, null);
    }

}
