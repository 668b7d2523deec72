/*
 * Builds a comment row holder around a new CommentView and copies the row's event type into that
 * view when one is present.
 */
package app.ui;

import android.content.Context;

/**
 * Creates the view holder for comment rows.
 */
public final class CommentViewFactory extends DefaultCommerceCommentHandler {

    @Override
    public final CommentModelViewHolder createViewHolder(Context context,
                                                         CommentRowModel commentViewModel) {
        // The parameter is already typed as CommentRowModel, so this test fails only for null, and
        // a null model returns a null holder.
        if (!(commentViewModel instanceof CommentRowModel)) {
            return null;
        }
        CommentViewHolder viewHolder = new CommentViewHolder(new CommentView(context));
        String eventType = commentViewModel.eventType;
        // When the event type is null, the view keeps its own default.
        if (eventType != null) {
            viewHolder.view.setEventType(eventType);
        }
        return viewHolder;
    }
}
