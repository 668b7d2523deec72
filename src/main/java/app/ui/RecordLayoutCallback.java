/*
 * Declares the recording-layout lifecycle callbacks plus two boolean state queries, isActive and
 * hasRecordedSegment.
 */
package app.ui;

public interface RecordLayoutCallback {

    void onPause();

    void onResume();

    boolean isActive();

    void onReset();

    boolean hasRecordedSegment();

    void onRecordEnd();

    void onClipChanged(CountdownMode mode);

    void onRecordStart();

    void onProgressChanged(float progress);

    void onCancel();
}
