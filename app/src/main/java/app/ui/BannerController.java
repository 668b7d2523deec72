package app.ui;

// Banner control interface for visibility management
public interface BannerController {
    /**
     * Implementations answer visibility queries and react to show, hide and reset.
     */
    boolean isShowing();

    boolean canShowBanner();

    void onHide();

    void onShow();

    void onReset();
}
