package app.ui;

/**
 * Single-method callback that receives the host activity.
 */
public interface HomeTabHostListener {
    void onHostAttached(
        HostActivity hostActivity
    );
}
