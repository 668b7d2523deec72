/*
 * Shared error consumer that logs a Throwable's message under the "MultiLiveAnchorSettingDialog"
 * tag, wrapped in TraceLogger begin and end calls that use the same label.
 */
package app.ui;

public final class RecordingStatusErrorLogger<T> implements Consumer2 {
    public static final RecordingStatusErrorLogger INSTANCE = new RecordingStatusErrorLogger<>();

    @Override
    public final void accept(Object throwable) {
        TraceLogger.begin("MultiLiveAsAnchorListDialogV2@77b0.getRecordingToGuestsStatus$2");
        // String.valueOf turns a null message into "null". An argument that is not a Throwable
        // fails the cast.
        Logger26.error("MultiLiveAnchorSettingDialog", String.valueOf(((Throwable) throwable).getMessage()));
        TraceLogger.end("MultiLiveAsAnchorListDialogV2@77b0.getRecordingToGuestsStatus$2");
    }
}
