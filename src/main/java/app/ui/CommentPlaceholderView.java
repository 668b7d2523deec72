/*
 * CommentBaseView subtype whose layout type is -1, with no other behavior.
 */
package app.ui;

import android.content.Context;

public final class CommentPlaceholderView extends CommentBaseView {
    public CommentPlaceholderView(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutType() {
        return -1;
    }
}
