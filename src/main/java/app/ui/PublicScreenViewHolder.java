/*
 * Declares a final WritableValueHolder typed to CommentDeletePolicy that adds no members.
 */
package app.ui;

public final class PublicScreenViewHolder extends WritableValueHolder<CommentDeletePolicy> {
}
