/*
 * Item exposing a background config and repost card content.
 */
package app.ui;

public interface ContentCarrier extends MessageLeftIconHost {
    BackgroundConfig getBackground();

    RepostCardResult getContent();
}
