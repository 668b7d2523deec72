/*
 * Declares a guide presenter's controls for user, position, layout, window, id and time ranges,
 * showing and animation, together with link-mic and follow callbacks.
 */
package app.ui;

public interface GuidePresenterState extends LinkMicBaseListener,
FollowStatusCallback {
    /**
     * Redeclares a parent getter; the boxed Long return can be null.
     */
    @Override
    Long getUserId();

    void hideGuide();

    void setPosition(int i);

    void setPositionAndLayout(int i, boolean z);

    void setLayoutType(int i, boolean isHorizontal);

    void setWindow(CohostVideoView videoView);

    void setUserId(long userId);

    void setIdRange(long min, long max);

    void setTimeRange(long duration, long cycle);

    void startAnimation();

    void showGuide();

    void clearGuide();

    void resetState();

    void updateGuide();

    void setListener(CountDownFanTicketData listener);

    void stopAnimation();
}
