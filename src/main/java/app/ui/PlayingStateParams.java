package app.ui;

public final class PlayingStateParams extends BaseStateParams {
    public String title;
    /**
     * Starts enabled unless set otherwise. title starts null.
     */
    public boolean isEnabled = true;
}
