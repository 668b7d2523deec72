/*
 * Holds the room and gift-entrance flag used to build a profile card request; the no-argument form
 * asks for the gift entrance with no room.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class ProfileCardInput {
   public final Room room;
   public final boolean needGiftEntrance;

   public ProfileCardInput() {
      this(true, null);
   }

   public ProfileCardInput(boolean needGiftEntrance, Room room) {
      this.room = room;
      this.needGiftEntrance = needGiftEntrance;
   }
}
