/*
 * Declares callbacks for a changed message reaction and for a chosen sticker reaction.
 */
package app.ui;

public interface ReactionActionListener {
   void onReactionChanged(ChatMessage4 message, ReactionItem reaction);

   void onStickerReaction(AiMojiKey key);
}
