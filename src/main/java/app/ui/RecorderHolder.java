/*
 * Static holders for one shared EmptyVoiceRecorder and a single RecorderHolder instance.
 */
package app.ui;

/**
 * im语音录制
 */
public final class RecorderHolder {

    public final static EmptyVoiceRecorder emptyRecorder = new EmptyVoiceRecorder();

    public final static RecorderHolder INSTANCE = new RecorderHolder();

}
