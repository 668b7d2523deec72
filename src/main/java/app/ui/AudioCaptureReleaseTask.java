package app.ui;

public final class AudioCaptureReleaseTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        TraceUtils.beginSection("LiveStreamAudioCaptureFromADM@ad4b.release$1");
        TraceUtils.endSection("LiveStreamAudioCaptureFromADM@ad4b.release$1");
    }
}
