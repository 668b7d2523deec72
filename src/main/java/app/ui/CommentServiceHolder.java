/*
 * Returns the CommentService from CommentServiceProvider, after first referencing
 * CommentService.INSTANCE, which initialises that class.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.services.CommentService;

public final class CommentServiceHolder {
   public static CommentService getCommentService() {
      CommentService.INSTANCE.getClass();
      return CommentServiceProvider.getInstance();
   }
}
