/*
 * Names the reasons an ad can be dismissed, with OTHER as the catch-all.
 */
package app.ui;

public enum AdDismissReason {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER;

    private AdDismissReason() {}
}
