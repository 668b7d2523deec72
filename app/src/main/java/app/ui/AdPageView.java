package app.ui;

/**
 * Behaviour the ad flow needs from the hosting page.
 */
public interface AdPageView {

    boolean isADShowing();

    boolean mainPageOnFeed();

    /**
     * AdFeedPresenter turns this off before reading the swipe state and turns it on only for
     * qualifying feeds.
     */
    void setVpEnableDispatchTouchEventCheck(boolean dispatch);

    void splashOverShowMandatoryLoginPage();

    void allowSwipeLeft(boolean allow);

}
