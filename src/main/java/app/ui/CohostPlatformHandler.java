/*
 * Binds a supplied handler to the CohostPlatformMessage type, passing that class's KClass as the
 * binding's message type.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.CohostPlatformMessage;

public final class CohostPlatformHandler extends MessageHandlerBinding<CohostPlatformMessage> {
  public CohostPlatformHandler(final PlatformMessageHandler<CohostPlatformMessage> handler) {
    super(ReflectionFactoryHolder.createKClass(CohostPlatformMessage.class), handler);
  }
}
