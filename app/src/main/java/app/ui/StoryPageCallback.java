/*
 * Declares the events a story page reports: selection, timing, errors, toggling, reset, viewing,
 * actions, start and finish. It holds no state and fixes no call order.
 */
package app.ui;

/**
 * Callback interface for story page events.
 */
public interface StoryPageCallback {

    void onPageSelected(int position);

    void onPageTimed(int index, long duration, String label);

    void onPageError(int bufferLength, String errorReason);

    void finish();

    void onPageToggled(Boolean hasSprite);

    void onPageReset(int previousIndex);

    void onPageViewed(long startFramePosition, String tagName);

    void onPageAction(String actionId, String fragmentTag);

    void onPageStart();
}
