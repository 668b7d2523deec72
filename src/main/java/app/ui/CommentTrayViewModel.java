/*
 * Pinned model that wraps a PublicScreenTextMessage for the comment-tray view holder.
 */
package app.ui;

public final class CommentTrayViewModel extends PinnedModel<PublicScreenTextMessage> {
   public CommentTrayViewModel(PublicScreenTextMessage model) {
      super(model);
   }
}
