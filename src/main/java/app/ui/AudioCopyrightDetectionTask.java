/*
 * Runs one background detection pass over a video's audio. It transcodes the audio to a WAV file
 * next to the source and reads that file into memory. The bytes go to the fingerprint runner, with
 * a callback that carries the creation ID and a duration parsed from the preview info. run wraps
 * the pass in trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.vesdk.VEUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * 版权音轨检测
 */
public final class AudioCopyrightDetectionTask implements Runnable {

    public Future<?> pending;

    public final File audioFile;

    public final VideoPublishEditModel model;

    public AudioCopyrightDetectionTask(LocalFile file, VideoPublishEditModel model) {
        this.audioFile = file;
        this.model = model;
    }

    public final void detect() {
        // Before any audio work, the listener registered for this creation ID, if any, gets
        // onPlayEnd, even when the audio file turns out to be null.
        Map<String, PlayerStateListener> map = AudioFingerprintRunner.listeners;
        String creationId = this.model.getCreationId();
        PlayerStateListener listener = map.get(creationId);
        if (listener != null) {
            listener.onPlayEnd();
        }
        File file = this.audioFile;
        String creationId2 = this.model.getCreationId();

        long parseDuration = PreviewInfoParser.parse(this.model.getPreviewInfo());
        if (file == null) {
            return;
        }
        String parent = file.getParent();
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(parent);
        // The temporary file has a fixed name in the source file's directory, so each pass
        // overwrites the previous one there.
        sb.append("/audio_temp.wav");
        String sb2 = StringBuilderUtils.build(sb);
        VEUtils.transCodeAudio(file.getPath(), sb2, 1, -1, 8000);
        LocalFile f = new LocalFile(sb2);
        Object obj;
        try {
            FileInputStream stream = new CacheFileInputStream(f);
            // A zero-length transcode result and an IOException both become failures, so only a
            // successful read reaches the fingerprint runner.
            if (stream.getChannel().size() == 0) {
                Exception emptyFile = new Exception("empty file");
                obj = new CallFailure(emptyFile);
                CallResult.constructor_impl(obj);
            } else {
                byte[] data = new byte[stream.available()];
                obj = data;
                stream.read(data);
                CallResult.constructor_impl(obj);
            }
        } catch (IOException initCause) {
            obj = new CallFailure(initCause);
            CallResult.constructor_impl(obj);
        }
        try {
            Object value = obj;
            if (CallResult.isSuccess_impl(obj)) {
                byte[] audio = (byte[]) value;
                AudioFingerprintRunner.runFingerprint(audio, new MusicPreCheckCallback(creationId2, parseDuration));
            }
            CallResult.box_impl(obj);
        } catch (Exception initCause) {
            // Exceptions from the fingerprint step are reported and not rethrown.
            ThreadUtils.reportError(initCause);
            String message = initCause.getMessage();
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("PcsAudioCopyrightDetectionManager$DetectionProcess@fcfd.run");
        try {
            detect();
        } catch (Throwable th) {
            // Throwables the filter marks as ignorable are swallowed; all others propagate out of
            // run.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("PcsAudioCopyrightDetectionManager$DetectionProcess@fcfd.run");
    }

}
