/*
 * Adapts a comment item to ApplyCallback, so applying it ignores the argument, runs the item's
 * message-click handling and returns Kotlin's Unit.
 */
package app.ui;

import kotlin.Unit;

public final class CommentApplyCallback implements ApplyCallback {
    public final CommentMessageItem item;

    public CommentApplyCallback(CommentMessageItem commentMessageItem) {
        this.item = commentMessageItem;
    }

    @Override
    public final Object apply(Object obj) {
        item.onMessageClick();
        return Unit.INSTANCE;
    }
}
