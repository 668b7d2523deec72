/*
 * Binds a supplied handler to the CompetitionPlatformMessage type, passing that class's KClass as
 * the binding's message type.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.CompetitionPlatformMessage;

public final class CompetitionPlatformHandler extends MessageHandlerBinding<CompetitionPlatformMessage> {
  public CompetitionPlatformHandler(final PlatformMessageHandler<CompetitionPlatformMessage> handler) {
    super(ReflectionFactoryHolder.createKClass(CompetitionPlatformMessage.class), handler);
  }
}
