/*
 * Callbacks the emote rows use to report subscribe clicks, dismissals, link taps and visibility
 * changes.
 */
package app.ui;

public interface EmoteEventListener {
    void onSubscribeClick();

    void onDismiss();

    void onLinkClick(String link, String eventSource);

    void onVisibilityChanged(boolean show);
}
