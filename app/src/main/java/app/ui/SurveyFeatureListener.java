/*
 * Receives forwarded survey signals, answers single feature lookups by key, and supports flushing
 * and resetting.
 */
package app.ui;

public interface SurveyFeatureListener {
    void addColdstartDuration(long j);

    void addColdstartInnerWatchRoom(String str);

    void addInnerWatchRoom(String str);

    void addPreviewDuration(long j);

    void addWatchDuration(long j, boolean z);

    void flush();

    Object getFeature(String str);

    void reset();
}
