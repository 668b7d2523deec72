/*
 * Adapts WavSink calls to native methods on a TEAAudioRecord, passing its mHandle on each call.
 * writeSamples does nothing and always returns 0.
 */
package app.ui;

import com.ss.android.ttve.nativePort.TEAAudioRecord;

public final class NativeWavRecorder implements WavSink {
    public final TEAAudioRecord record;

    public NativeWavRecorder(TEAAudioRecord teaAudioRecord) {
        record = teaAudioRecord;
    }

    @Override
    public void destroy() {
        record.nativeDestroyWavFile(record.mHandle);
    }

    @Override
    public long getCurrentTime() {
        return record.nativeGetCurrentTime(record.mHandle);
    }

    @Override
    public int initWavFile(int sampleRate, String filePath, int channels, double volume, int opusBitRate) {
        // The native call takes the path before the sample rate and a fixed 2, then volume before
        // channels. Keep this order when changing the parameters.
        return record.nativeInitWavFile(record.mHandle, filePath, sampleRate, 2, volume, channels, opusBitRate);
    }

    @Override
    public int writeSamples(int pcmDataSize, byte[] pcmDataBuf) {
        return 0;
    }

    @Override
    public int closeWavFile() {
        return record.nativeCloseWavFile(record.mHandle);
    }
}
