/*
 * Turns recorded audio chunks into scaled waveform points for the comment recorder. Each chunk is
 * decoded as little-endian 16-bit samples and fed to a waveform manager, which is created lazily
 * and cached on CommentAudioRecorder. The points are then scaled, capped at 1 and appended to the
 * recorder's two shared lists under its lock. An error stops recording and hands a null result to
 * the listener.
 */
package app.ui;

import com.ss.android.vesdk.VERTAudioWaveformMgr;
import com.ss.android.vesdk.VEUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论录音的音频回调，将录到的音频数据转换为波形点。
 */
public final class CommentAudioRecorderCallback implements AudioRecorderListener {
    @Override
    public final void onAudioData(int dataType, byte[] data) {
        // Chunks that arrive after recording stops are ignored, so nothing is appended.
        if (!CommentAudioRecorder.isRecording) {
            return;
        }
        // 将小端字节数组转换为短整型数组
        int sampleCount = data.length / 2;
        short[] samples = new short[sampleCount];
        // Integer division drops an odd trailing byte, so 9 bytes yield 4 samples, and the short
        // buffer fills exactly that many.
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);

        VERTAudioWaveformMgr volumeWaveformMgr = CommentAudioRecorder.waveformMgr;
        // A failed creation is logged and tried again on the next chunk, because the cached field
        // stays null.
        if (volumeWaveformMgr == null) {
            try {
                // 创建音频波形管理器
                volumeWaveformMgr = VEUtils.createRTAudioWaveformMgr(2, CommentAudioConfig.getConfig().channelCount,
                        CommentAudioConfig.getConfig().sampleRate, CommentAudioConfig.getConfig().pointRate, 2);
                CommentAudioRecorder.waveformMgr = volumeWaveformMgr;
            } catch (Exception e) {
                CommentLogger2.logError("CommentAudioRecorder",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("Failed to create audio waveform manager: ").append(e.getMessage())));
                volumeWaveformMgr = null;
            }
        }

        float[] peaks;
        if (volumeWaveformMgr == null) {
            // Without a manager the chunk adds no points, but recording continues.
            peaks = new float[0];
        } else {
            int actualSize = volumeWaveformMgr.process(samples, 0, sampleCount / 2);
            peaks = new float[actualSize];
            volumeWaveformMgr.getRemainedPoints(peaks, 0, actualSize);
        }

        List<Float> floatList = ArrayUtils.toList(peaks);

        // 放大音量并限制在 1 以内
        ArrayList<Float> normalizedPoints = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(floatList, 10));
        for (Number item : floatList) {
            // Each peak is multiplied by 2.8 and capped at 1.0. For example, 0.25 becomes 0.7 and
            // 0.5 becomes 1.0 after 1.4 is clamped; there is no lower bound.
            float normalized = item.floatValue() * 2.8f;
            if (normalized > 1.0f) {
                normalized = 1.0f;
            }
            normalizedPoints.add(normalized);
        }

        // Both lists get the same points while the recorder instance's monitor is held, so code
        // that locks on it sees each chunk appended whole.
        synchronized (CommentAudioRecorder.instance) {
            ((ArrayList<Float>) CommentAudioRecorder.waveformSamples).addAll(normalizedPoints);
            ((ArrayList<Float>) CommentAudioRecorder.waveformPeaks).addAll(normalizedPoints);
        }

        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Received audio data, wave points: ")
                .append(normalizedPoints.size()));
    }

    /**
     * 音频录制过程中产生的信息回调。
     *
     * @param infoType 信息类型。
     * @param ext      扩展码 1。
     * @param ext2     扩展信息 2。
     */
    @Override
    public final void onAudioInfo(int infoType, int ext, double ext2) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Audio recorder info: type=").append(infoType)
                .append(", ext=").append(ext).append(", ext2=").append(ext2));
    }


    /**
     * 音频录制过程中产生的错误回调。
     *
     * @param type 错误类型。
     * @param ret  错误码。
     * @param msg  错误的详细描述。
     */
    @Override
    public final void onError(int type, int ret, String msg) {
        CommentLogger2.logError("CommentAudioRecorder", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Audio recorder error: type=").append(type)
                .append(", ret=").append(ret).append(", msg=").append(msg)));
        // Clearing the flag makes later onAudioData calls return at once.
        CommentAudioRecorder.isRecording = false;
        TrimResultListener listener = CommentAudioRecorder.listener;
        if (listener != null) {
            // A null result tells the listener that recording failed; with no listener the error
            // is only logged.
            listener.onTrimResult(null);
        }
    }
}
