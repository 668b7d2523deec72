package app.ui;

/**
 * 录制控制接口。
 */
public interface RecordControl extends RecordLifecycle {

    /** 开始录制。 */
    void startRecording();

    /** 停止录制。 */
    void stopRecording();

    /** 设置是否允许录制 */
    void setRecordEnabled(boolean canRecord);
}
