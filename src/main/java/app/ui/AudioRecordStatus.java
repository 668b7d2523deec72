/*
 * Holds microphone capture status; the recording start step and the read loop write errorCode and
 * errorMessage here, and -1 timestamps mean unset.
 */
package app.ui;

public final class AudioRecordStatus {
    public AudioEventType eventType = AudioEventType.NORMAL;
    public AudioRecordErrorCode errorCode = AudioRecordErrorCode.AUDIO_RECORD_SUCCESS;
    public String errorMessage = "";
    public long startMillis = -1;
    public long endMillis = -1;
    public long lastReadMillis = -1;
}
