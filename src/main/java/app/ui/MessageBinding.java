/*
 * Left-icon host that also exposes a background config and a card-model content.
 */
package app.ui;

public interface MessageBinding extends MessageLeftIconHost {
    BackgroundConfig getBackground();

    CardModel2 getContent();
}
