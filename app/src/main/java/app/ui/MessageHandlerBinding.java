package app.ui;


import kotlin.reflect.KClass;
public class MessageHandlerBinding<MESSAGE> {
  public final KClass<MESSAGE> messageType;
  public final PlatformMessageHandler<MESSAGE> handler;

  public MessageHandlerBinding(
      final KClass messageType,
      final PlatformMessageHandler handler
  ) {
    // Unchecked cast: messageType must actually be an KClass or this throws.
    this.messageType = (KClass<MESSAGE>) messageType;
    this.handler = handler;
  }

}
