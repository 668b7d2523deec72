/*
 * Second step of the tray pipeline: wraps the text message in a CommentTrayViewModel.
 */
package app.ui;

public final class CommentTrayViewModelConverter implements ViewModelConverter<PublicScreenTextMessage, CommentTrayViewModel> {
   @Override
   public final CommentTrayViewModel convert(ChatMessage3 message) {
      // The cast holds because CommentTrayPlugin registers this converter only for
      // PublicScreenTextMessage. Any other type would throw ClassCastException.
      PublicScreenTextMessage textMessage = (PublicScreenTextMessage)message;
      return new CommentTrayViewModel(textMessage);
   }
}
