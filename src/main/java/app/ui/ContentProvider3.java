/*
 * Item exposing a background config and message content.
 */
package app.ui;

public interface ContentProvider3 extends MessageLeftIconHost {
    BackgroundConfig getBackground();

    MessageContent getContent();
}
