/*
 * Collects Boolean values from a flow. Each true value may push the stored payload into the
 * component and then hand it the generated node; a false value does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;
import com.ss.android.ugc.tools.data.AIChatPayload;

import kotlin.Unit;

public final class AiChatPayloadEmitter<T> implements FlowCollector {
  public final AIChatPayload initialPayload;
  public final AiChatInputComponent component;
  public final AIChatGenNode imageToHandle;

  @Override
  public Object emit(Object value, Continuation completion) {
    if ((Boolean) value) {
      // The payload is skipped once the chat session reports ready, and it is skipped when none
      // was given.
      if (initialPayload != null && !component.getChatSession4().ready) {
        component.setPayload(initialPayload);
      }
      if (imageToHandle != null) {
        Object result = component.handleGeneratedNode(imageToHandle, completion);
        // A suspended marker is passed back unchanged so the caller's coroutine can resume later;
        // any other result becomes Unit.
        return result == CoroutineSingletons.getCoroutineSuspended() ? result : Unit.INSTANCE;
      }
    }
    return Unit.INSTANCE;
  }

  public AiChatPayloadEmitter(AIChatPayload initialPayload, AiChatInputComponent component, AIChatGenNode imageToHandle) {
    this.initialPayload = initialPayload;
    this.component = component;
    this.imageToHandle = imageToHandle;
  }
}
