/*
 * Contract for a swipeable recommendation card that exposes load, display and position state, a
 * handled flag, Aweme binding and a swipe callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface RecSwipeCard {
    boolean isLoading();
    boolean isReady();
    boolean isDisplayed();
    RecViewModelContract getCardInfo();
    int getIndex();
    int getPosition();
    int getSwipeCount();
    int getCardType();
    void setEventType(String type);
    void setSource(String source);
    boolean isHandled();
    void setHandled(boolean handled);

    void bindAweme(Aweme aweme);
    void onSwiped();
}
