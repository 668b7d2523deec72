/*
 * Contract for handlers that decide whether to accept an ad stub item, create a view holder for a
 * row model, and build a renderer.
 */
package app.ui;

import android.content.Context;

public interface CommerceCommentHandler {
    boolean accepts(AdStubItem item);

    CommentModelViewHolder createHolder(Context context, CommentRowModel model);

    AdBaseInterface createRenderer(CommentTypeProvider typeProvider);
}
