/*
 * Holds a single VEAudioRecorder, created with the holder and never reassigned.
 */
package app.ui;

import com.ss.android.vesdk.VEAudioRecorder;

public final class AudioRecorderHolder {
    public final VEAudioRecorder recorder = new VEAudioRecorder();
}
