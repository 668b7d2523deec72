package app.ui;

public class MessageHandlerBinding<MESSAGE> {
  public final AssemType<MESSAGE> messageType;
  public final PlatformMessageHandler<MESSAGE> handler;

  public MessageHandlerBinding(
      final KClassRef2 messageType,
      final PlatformMessageHandler handler
  ) {
    // Unchecked cast: messageType must actually be an AssemType or this throws.
    this.messageType = (AssemType<MESSAGE>) messageType;
    this.handler = handler;
  }

}
