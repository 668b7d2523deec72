/*
 * Builds PlayerParams only when player is non-null; a null player is passed with its name to
 * ListUtils15.throwMissingFields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PlayerParamsBuilder extends Message.Builder<PlayerParams, PlayerParamsBuilder> {
   public MoltenFfiInstanceMsg2 player;

   @Override
   public final PlayerParams build() {
      MoltenFfiInstanceMsg2 playerValue = this.player;
      if (playerValue == null) {
         ListUtils15.throwMissingFields(playerValue, "player");
         // Ends the branch; reaching it raises NullPointerException.
         throw null;
      } else {
         return new PlayerParams(player, this.buildUnknownFields());
      }
   }
}
