/*
 * Returns the path of an audio segment cut between start and end from one video. It looks for a
 * .wav file named after the hash code of the video path under the AUDIO_COPYRIGHT_DETECT location.
 * If the file exists, the segment is cut from it directly. Otherwise the video's audio is first
 * detached into that location, and the segment is cut only when detaching returns 0. Any other
 * return code yields an empty string.
 */
package app.ui;

import com.ss.android.vesdk.VEUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.aweme.audio.copyrightdetect.NLEAudioUtils$suspendGetAudioFromVideos$2",
        f = "NLEAudioUtils.kt",
        l = {},
        m = "invokeSuspend")
public final class NleAudioExtractor extends SuspendLambda implements Function2 {
    public final String videoPath;

    public final long start;

    public final long end;

    public NleAudioExtractor(String videoPath, long start, long end, Continuation<? super NleAudioExtractor> completion) {
        super(2, (Continuation) completion);
        this.videoPath = videoPath;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored, and the new instance only copies the path and range.
        return (Continuation<Unit>) (Continuation) new NleAudioExtractor(this.videoPath, this.start, this.end, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((NleAudioExtractor)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("NLEAudioUtils@9f2b.suspendGetAudioFromVideos$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        String videoPath = this.videoPath;
        long start = this.start;
        long end = this.end;
        // The extracted audio file is named after the hash of the video path
        String fileName = String.valueOf(videoPath.hashCode());
        File outputFile = ServiceLocator.getInstance().getServiceHub().getPathService().resolve(CutoutType.AUDIO_COPYRIGHT_DETECT,
                StringBuilderHelper.build(StringBuilderHelper.obtain().append(fileName).append(".wav")), false);
        String result;
        // An existing file is reused, which skips the detach step on later calls for the same
        // path.
        if (outputFile.exists()) {
            result = NleAudioUtils.cutAudioSegment(start, end, outputFile.getPath(), fileName);
        } else {
            File audioFile = ServiceLocator.getInstance().getServiceHub().getPathService().resolve(CutoutType.AUDIO_COPYRIGHT_DETECT,
                    StringBuilderHelper.build(StringBuilderHelper.obtain().append(fileName).append(".wav")), true);
            // The single video path is paired with one-element arrays holding -1 bounds and a
            // volume of 1.0.
            int detachResult = VEUtils.detachAudioFromVideos(audioFile.getPath(), new String[]{videoPath}, new long[]{-1L}, new long[]{-1L}, -1L, -1L, new float[]{1.0F}, 1, 131072, 8000, VEUtils.CompatibleMode.Skip_invalid);
            if (detachResult == 0) {
                // Cuts from outputFile's path, which was resolved with the same name and location
                // as audioFile.
                result = NleAudioUtils.cutAudioSegment(start, end, outputFile.getPath(), fileName);
            } else {
                result = "";
            }
        }
        TraceSection.end("NLEAudioUtils@9f2b.suspendGetAudioFromVideos$2");
        return result;
    }
}
