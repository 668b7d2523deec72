/*
 * Runnable whose run opens and then closes one named trace section, doing nothing else.
 */
package app.ui;

public final class AudioCaptureReleaseTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        TraceSection.beginSection("LiveStreamAudioCaptureFromADM@ad4b.release$1");
        TraceSection.endSection("LiveStreamAudioCaptureFromADM@ad4b.release$1");
    }
}
