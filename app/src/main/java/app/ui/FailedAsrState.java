/*
 * AsrDisplayState singleton that CommentAsrTextHelper resolves to the R.string.dg3 text.
 */
package app.ui;

public final class FailedAsrState extends AsrDisplayState {
    public static final FailedAsrState INSTANCE = new FailedAsrState();
}
