/*
 * Exposes a conversation state flow, the current items, and a suspending removal of one item.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

public interface ItemSource2 {
  ConversationData getStateFlow();
  
  List<Item2> getItems();
  
  Object removeItem(Item2 messageAttachmentEntity, Continuation<? super Unit> cont);
}
