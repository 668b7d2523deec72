/*
 * Declares the effect engine surface: video frame processing, effect and composer node management,
 * audio effect processing and rendering, effect tracks, touch and gesture input, and algorithm
 * settings. In this document, AudioEffectInput feeds PCM through effectAudioProcessDataV2 and
 * getEffectAudioRender. EffectTrackSource creates and destroys tracks using the long id returned
 * by createEffectTrack.
 */
package app.ui;

import android.content.res.AssetManager;

import com.ss.ttlivestreamer.core.buffer.RoiInfo;
import com.ss.ttlivestreamer.core.effect.EffectAlgorithmStrategyResult;
import com.ss.ttlivestreamer.core.effect.EffectWrapper;
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.opengl.GLTexture;

import java.nio.ByteBuffer;

import org.json.JSONObject;

public interface EffectEngine2 {
    String name();

    /**
     * process takes one timestamp per frame, while processV2 takes an array of timestamps.
     * processWithEffectChain works on arrays of GLTexture inputs and outputs instead of a single
     * texture id.
     */
    int process(int width, int height, int format, int textureId, int rotation,
                RoiInfo roiInfo, long timestamp, boolean needMirror, long extra);

    int processV2(int width, int height, int format, int textureId, int rotation,
                  RoiInfo roiInfo, long[] timestamps, boolean needMirror, long extra);

    int processWithEffectChain(GLTexture[] inputTextures, GLTexture[] outputTextures,
                               GLTexture[] rgbaTextures, int width, int height,
                               RoiInfo roiInfo, long timestamp, boolean needMirror, long extra);

    /**
     * textureCount is passed separately from the inputTexture array rather than taken from its
     * length.
     */
    int mixFrame(GLTexture[] inputTexture, int textureCount, GLTexture outputTexture);

    int setClientState(int state);

    boolean valid();

    void refreshSequenceCacheStatus(boolean force);

    void configSequenceCache(long maxCacheSize);

    int isExistValidResource();

    void configEffect(int width, int height, String resourceDir, String deviceName, boolean enableAlgorithm,
                      boolean enableGpu, String cacheDir, boolean enableLog);

    void configGpuTurboBeforeProcessEffect(int inputWidth, int inputHeight, boolean forceProcess);

    boolean isEffectGpuTurboEnable();

    void prepareEffect();

    void enableSetMD5ResourceFinder(boolean enable);

    int setAssetManager(AssetManager assetManager);

    int setResourceFinder(Object provider);

    void addAmazingAllowedPath(String path);

    int setEffect(String resourcePath);

    int startAudioRecognize(ByteBuffer data, int dataLen, int sampleRate, int channel);

    boolean isAudioRecognizeAvailable();

    /**
     * Task classes in this document call a method of the same name on
     * EffectFilterManager.effectWrapper, passing their three audio flags in this order.
     */
    int setEffectAudioGraphCfg(boolean enable, boolean enablePlayback, boolean enableRecord);

    int setupEffectAudioHandler();

    int enableEffectAudio();

    /**
     * AudioEffectInput calls this under its lock for each frame that passes its checks while
     * enabled, before any render forwarding.
     */
    int effectAudioProcessDataV2(ByteBuffer data, int sampleRate, int dataLen, int channel);

    int effectAudioProcessData(ByteBuffer data, int sampleRate, int dataLen, int channel);

    int disableEffectAudio();

    int destroyEffectAudioHandler();

    int effectAudioSetPlaybackDeviceType(int deviceType);

    /**
     * AudioEffectInput null-checks the returned sink before handing it 441 samples at 44100 Hz on
     * every forwarded frame.
     */
    AudioDeviceModule.AudioRenderSink getEffectAudioRender();

    void insertEffectLicense(String license);

    int sendEffectMsg(int msgType, int arg1, int arg2, String info);

    int setCustomEffect(String effectName, String config);

    int setInputText(String text, int cursorPos, int flags, String language);

    /**
     * EffectTrackSource calls this once in its constructor, keeps the id in trackId and later
     * hands the same id to destroyEffectTrack. The other track methods also take that id.
     */
    long createEffectTrack();

    int destroyEffectTrack(long trackId);

    int setEffectTrackOutputTexture(long trackId, int texture, int width, int height);

    int setEffectTrackStickerPaths(long trackId, String[] paths, int[] types, int count, String group);

    int startEffectTrack(long trackId);

    int pauseEffect();

    int resumeEffect();

    int stopEffectTrack(long trackId, boolean preserveState);

    int composerCheckNodeExclusion(String node1, String node2, int[] result);

    int composerReplaceNodesWithTags(String[] nodes, int count, String[] tags, int tagCount, String[] results);

    int composerSetMode(int mode, int flags);

    int composerCancelPreloadNodes(String[] nodes, int count);

    int composerPreloadNodesWithTags(String[] nodes, int count, String[] tags);

    /**
     * The composer node methods take an explicit count alongside each node array instead of
     * relying on the array length.
     */
    int composerSetNodesWithTags(String[] nodes, int count, String[] tags);

    int composerSetNodes(String[] nodes, int count);

    int composerRemoveNodes(String[] nodes, int count);

    int composerAppendNodes(String[] nodes, int count);

    int composerAppendNodesWithTags(String[] nodes, int count, String[] tags);

    int composerUpdateNode(String node, String key, float value);

    int composerUpdateMultipleNodes(int batchSize, String[] nodes, String[] keys, float[] values);

    void setEffectLogLevel(int level);

    /**
     * Takes the same MessageListener9 type that EffectFilterManager uses to deliver message 4106
     * after an append.
     */
    void setEffectMsgListener(MessageListener9 listener);

    int setEffectStrategy(String strategy, double value);

    EffectAlgorithmStrategyResult setEffectAlgorithmStrategy(String effectId, int strategyType, String value);

    void processLongPressEvent(float x, float y);

    void processTouchEvent(float x, float y);

    void processRotationEvent(float centerX, float centerY);

    void processScaleEvent(float x, float y);

    void processPanEvent(float deltaX, float deltaY, float x, float y, float pressure);

    void processTouchDownEvent(float x, float y, int pressure);

    void processTouchUpEvent(float x, float y, int pressure);

    /**
     * This variant carries timestamp, position, delta, touch type and touch count in one call. The
     * other touch methods take only coordinates, plus a pressure for pan and touch down or up.
     */
    void processTouchEventWithTouchType(long timestamp, float x, float y, float deltaX, float deltaY, int touchType, int touchCount);

    int enableFindContour(boolean enable, String params);

    void setContourInfoIndex(String index);

    void setFaceDetectListener(FaceDetectListener listener);

    ByteBuffer getContourInfo(EffectWrapper.AlgorithmResult result);

    String getEffectVersion();

    void setFaceDetectSkipStep(int step);

    void setRenderCacheString(String key, String value);

    int setEffectABInfo(JSONObject jsonObject, String tag);

    void setAlgorithmAB(boolean enable);

    String getFrameProgressParams(int index);

    int notifyKeyboardHide(boolean hide);

    void setEnableAlgorithmSyncer(boolean enable);

    void setEnableThreeBuffer(boolean enable);

    void release();
}
