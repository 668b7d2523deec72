/*
 * Abstract base for the display states that CommentAsrTextHelper turns into text.
 */
package app.ui;

public abstract class AsrDisplayState {
}
