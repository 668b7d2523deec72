/*
 * Mutable holder pairing an article title and description with a message state.
 */
package app.ui;

public final class ArticleStickerInfo {

    public String description;

    public MessageState messageState;

    public String title;

}
