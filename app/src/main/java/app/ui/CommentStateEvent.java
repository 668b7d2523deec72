/*
 * Base for events that carry one comment. The translation cache posts subtypes of it to live data.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;

public abstract class CommentStateEvent {
   public final Comment comment;

   public CommentStateEvent(Comment comment) {
      this.comment = comment;
   }
}
