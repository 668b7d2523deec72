/*
 * Immutable value holding whether recording is active and when it started; equality and hashing
 * compare both fields together.
 */
package app.ui;

public final class AudioRecordState {

    public final boolean isRecording;

    public final long startTime;

    public AudioRecordState(boolean isRecording, long startTime) {
        this.isRecording = isRecording;
        this.startTime = startTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioRecordState)) {
            return false;
        }
        AudioRecordState audioRecordState = (AudioRecordState) obj;
        return this.isRecording == audioRecordState.isRecording && this.startTime == audioRecordState.startTime;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, 0) hashes to 1231*31
        // + 0 = 38161.
        return (Boolean.hashCode(this.isRecording) * 31) + Long.hashCode(this.startTime);
    }

    @Override
    public final String toString() {
        return "AudioRecordState(isRecording=" + this.isRecording + ", startTime=" + this.startTime + ')';
    }
}
