/*
 * Interface for gift-mode match state. It exposes the current, default and meta gift mode, the
 * room id and match type, and flags for auto-match, gift enabled, punished, ready and active, with
 * startMatch and resetGiftMode as actions.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftModeMeta;

public interface GiftModeState {
   boolean isAutoMatch();

   boolean isGiftEnabled();

   boolean isMatchActive();

   boolean isPunished();

   boolean isReady();

   void resetGiftMode();

   void setMatchActive(boolean active);

   GiftMode getCurrentGiftMode();

   void startMatch();

   void setGiftMode(GiftMode giftMode);

   void setGiftModeMeta(GiftModeMeta meta);

   int getMatchType();

   long getRoomId();

   void setRoomId(long roomId);

   GiftMode getDefaultGiftMode();

   GiftModeMeta getGiftModeMeta();
}
