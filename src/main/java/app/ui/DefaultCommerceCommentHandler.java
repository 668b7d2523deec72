/*
 * Base handler that accepts no items and creates neither holders nor renderers. Subclasses
 * override only what they support, as the link-view factory does for holders.
 */
package app.ui;

import android.content.Context;

public class DefaultCommerceCommentHandler implements CommerceCommentHandler {
    @Override
    public boolean accepts(AdStubItem item) {
        return false;
    }

    @Override
    public CommentModelViewHolder createHolder(Context context, CommentRowModel model) {
        return null;
    }

    @Override
    public AdBaseInterface createRenderer(CommentTypeProvider typeProvider) {
        return null;
    }
}
