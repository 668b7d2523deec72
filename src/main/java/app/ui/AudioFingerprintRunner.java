/*
 * Computes an audio fingerprint synchronously, with an engine handle created for each call. The
 * callback is invoked once with either an error or a single Base64 fingerprint. Shared maps hold
 * detection tasks and playback listeners by string key.
 */
package app.ui;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Pair;

/**
 * 音频指纹提取
 */
public final class AudioFingerprintRunner {

    public static final AudioFingerprintRunner INSTANCE = new AudioFingerprintRunner();

    public static final ExecutorService executor = ThreadUtils.createExecutor();

    public static final Map<String, AudioCopyrightDetectionTask> detectionTasks = new LinkedHashMap<>();

    /**
     * Looked up by creation ID when a detection pass starts.
     */
    public static final Map<String, PlayerStateListener> listeners = new LinkedHashMap<>();

    /**
     * 按 640 字节分块送入 afp 引擎，取出指纹后以 Base64 回调
     */
    public static void runFingerprint(byte[] data, MusicPreCheckCallback callback) {
        if (data == null) {
            callback.invoke(FingerprintStatus.FINGER_ERROR, Boolean.FALSE, null, -2, "media stream null");
            return;
        }
        SpeechEngine instance = SpeechEngineGenerator.getInstance();
        long createEngine = instance.createEngine();
        instance.setOptionString(createEngine, "log_level", "TRACE");
        instance.setOptionString(createEngine, "engine_name", "afp");
        int initEngine = instance.initEngine(createEngine);
        if (initEngine != 0) {
            callback.invoke(FingerprintStatus.FINGER_ERROR, Boolean.FALSE, null, initEngine, "init engine fail");
            return;
        }
        instance.resetEngine(createEngine);
        // Only whole 640-byte chunks are fed, so a 1500-byte input feeds two chunks and its last
        // 220 bytes are skipped.
        int size = data.length / 640;
        for (int i = 0; i < size; i++) {
            byte[] chunk = new byte[640];
            System.arraycopy(data, i * 640, chunk, 0, 640);
            instance.feedAudio(createEngine, chunk, 640);
        }
        byte[] buffer = new byte[data.length];
        // The result buffer is as large as the input. The return value is the count of fingerprint
        // bytes copied out below, or negative on failure.
        int fetchResult = instance.fetchResult(createEngine, buffer);
        if (fetchResult < 0) {
            callback.invoke(FingerprintStatus.FINGER_ERROR, Boolean.FALSE, null, fetchResult, "engine.fetchResult failed");
            instance.destroyEngine(createEngine);
            return;
        }
        byte[] fingerprint = new byte[fetchResult];
        System.arraycopy(buffer, 0, fingerprint, 0, fetchResult);
        // Negative results have already returned, so success is true whenever this point is
        // reached.
        boolean success = fetchResult >= 0;
        String encoded = AudioBase64Encoder.encodeBase64(fingerprint);
        List list = ListUtils.listOf(encoded);
        ArrayList results = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        // The fingerprint is wrapped as one pair with offset 0.
        for (Object item : list) {
            Integer offset = 0;
            results.add(new Pair(item, offset));
        }
        callback.invoke(FingerprintStatus.FINGER_END, success, results, fetchResult, null);
        instance.destroyEngine(createEngine);
    }
}
