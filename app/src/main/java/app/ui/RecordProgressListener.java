/*
 * Callback pair reporting a segment change with two longs and a seek with one.
 */
package app.ui;

public interface RecordProgressListener {

    void onSegmentChanged(int index, long val1, long val2);

    void onSegmentSeek(int index, long val1);
}
