/*
 * Function object that, when invoked with a MessageListener12, forwards its conversation id,
 * messages and cursor to onConversationMessages, with resultType fixed at 1.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Delivers the messages of a conversation to a listener. */
public final class ConversationMessagesAction extends LambdaBase implements Function1 {
  public final int resultType;
  public final String conversationId;
  public final List<ChatMessage4> messages;
  public final Long cursor;

  public ConversationMessagesAction(String conversationId, List messages, Long cursor) {
    // Arity 1 matches the single-argument invoke.
    super(1);
    this.messages = messages;
    this.resultType = 1;
    this.conversationId = conversationId;
    this.cursor = cursor;
  }

  @Override
  public Object invoke(Object listener) {
    // The argument must be a MessageListener12, or the cast throws.
    MessageListener12 collector = (MessageListener12) listener;
    collector.onConversationMessages(this.resultType, this.conversationId, this.messages, this.cursor);
    return Unit.INSTANCE;
  }
}
