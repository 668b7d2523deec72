/*
 * Wraps each StarCommentItem2 in a PublicScreenTextMessage so it can travel the public-screen
 * pipeline.
 */
package app.ui;

public final class CommentTrayMessageConverter implements CommentTrayMessageConverter2<StarCommentItem2> {
   @Override
   public final ChatMessage3 toTray(StarCommentItem2 message) {
      return new PublicScreenTextMessage(message);
   }
}
