/*
 * A listener for feed timing events. The notifiers in this package call onAppBackground,
 * onInteractAreaInit, onBottomTabComplete and onMainPageResumed on listeners that
 * FeedInfraTimingSensor holds by weak reference.
 */
package app.ui;

public interface FeedTimingCallback {
    void onTimingInfo(EntryType3 entryType, PageInfo4 pageInfo);

    void onEntryStart(EntryType3 entryType);

    void onEntryPause(EntryType3 entryType);

    void onEntryResume(EntryType3 entryType);

    void onEntryEnd(EntryType3 entryType);

    void onEntryFinish(EntryType3 entryType);

    void onAppBackground();

    void onInteractAreaInit();

    void onBottomTabComplete(EntryType3 entryType);

    void onMainPageResumed(EntryType3 entryType);
}
