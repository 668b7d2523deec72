/*
 * Declares the single callback through which a generated AI chat node is applied.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;

public interface AiChatNodeHandler {
  void applyGenNode(AIChatGenNode genNode);
}
