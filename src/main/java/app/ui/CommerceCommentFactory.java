/*
 * Handler whose holder factory wraps a new link view in a link cell presenter. Its accepts and
 * createRenderer keep the default results.
 */
package app.ui;

import android.content.Context;

public final class CommerceCommentFactory extends DefaultCommerceCommentHandler {
    @Override
    public final CommentModelViewHolder createHolder(Context context, CommentRowModel model) {
        CommerceLinkView view = new CommerceLinkView(context);
        return new CommerceLinkCellPresenter(view);
    }
}
