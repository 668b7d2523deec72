/*
 * Serializable base of chat row extras, exposing session id, priority, session type, update time,
 * view holder type and mute and emoji-check flags.
 */
package app.ui;

import java.io.Serializable;

public interface ChatListItemExtraBase extends Serializable {
   String getSessionId();

   int getPriority();

   int getSessionType();

   long getConversationUpdatedAt();

   int getViewHolderType();

   boolean isSupportMute();

   boolean isMute();

   boolean isCheckEmoji();
}
