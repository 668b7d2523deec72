/*
 * Message item exposing its click-status characters and its background configuration.
 */
package app.ui;

public interface ClickableMessageItem extends MessageLeftIconHost {
    char[] getClickStatus();
    BackgroundConfig getBackgroundConfig();
}
