/*
 * Holder subclass typed to CommentFilterModel, with no initial value of its own.
 */
package app.ui;

public final class CommentFilterState extends WritableValueHolder<CommentFilterModel> {
}
