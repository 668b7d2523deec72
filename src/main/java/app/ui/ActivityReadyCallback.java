package app.ui;

public interface ActivityReadyCallback {

    /**
     * Single callback that receives the host activity and returns nothing.
     */
    void onActivityReady(HostActivity activity);
}
