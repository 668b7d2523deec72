/*
 * Satisfies the node-handler contract with a handler that ignores every generation node. It keeps
 * the DI container for getDiContainer and builds a one-entry property table for the model, though
 * no getter here reads it.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class AiChatNoopNodeHandler implements AiChatNodeHandler, ApiComponentOwner {
  public static final PropertyRef<Object>[] PROPERTIES;
  public final DiContainer diContainer;

  static {
    PropertyRef[] properties = new PropertyRef[1];
    PropertyRefImpl modelProperty = new PropertyRefImpl(AiChatNoopNodeHandler.class, "model",
            "getModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
    ReflectionHolder.factory.getClass();
    properties[0] = modelProperty;
    PROPERTIES = properties;
  }

  public AiChatNoopNodeHandler(DiContainer diContainer) {
    this.diContainer = diContainer;
    // The injected model delegate is discarded, so only the inject call itself runs.
    DiProvider.inject(diContainer, VideoPublishEditModel.class, null);
  }

  @Override
  public final void applyGenNode(AIChatGenNode genNode) {
  }

  @Override
  public final DiContainer getDiContainer() {
    return this.diContainer;
  }
}
