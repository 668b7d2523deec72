package app.ui;

/**
 * The editor as its sticker, effect and publish parts hold it and hand it on.
 */
public interface EditorState3 {
}
