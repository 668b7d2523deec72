/*
 * Immutable protobuf message wrapping one required MoltenFfiInstanceMsg2 at tag 1, built by
 * PlayerParamsBuilder and serialized by PlayerParamsAdapter. equals and hashCode include the
 * unknown-field bytes, and the hash is cached on first use.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class PlayerParams extends Message<PlayerParams, PlayerParamsBuilder> {
   public static final long serialVersionUID = 0L;
   public static final ProtoAdapter<PlayerParams> ADAPTER = new PlayerParamsAdapter();
   @WireField(
      adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final MoltenFfiInstanceMsg2 player;

   public PlayerParams(MoltenFfiInstanceMsg2 player) {
      // Starts with no unknown fields, so encoding writes only the player field.
      this(player, ByteString.EMPTY);
   }

   public PlayerParams(MoltenFfiInstanceMsg2 player, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.player = player;
   }

   @Override
   public boolean equals(Object other) {
      if (other != this) {
         if (!(other instanceof PlayerParams)) {
            return false;
         }

         PlayerParams o = (PlayerParams) other;
         // player is dereferenced, so this expects the non-null value that
         // PlayerParamsBuilder.build enforces.
         if (!this.unknownFields().equals(o.unknownFields()) || !this.player.equals(o.player)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      // Zero means not cached yet; for unknown-field hash u and player hash p the result is u*37 +
      // p, e.g. u=1, p=2 gives 39.
      if (result == 0) {
         result = this.unknownFields().hashCode();
         int playerHash = this.player.hashCode();
         result = result * 37 + playerHash;
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public PlayerParamsBuilder newBuilder() {
      PlayerParamsBuilder builder = new PlayerParamsBuilder();
      builder.player = this.player;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", player=");
      builder.append(this.player);
      // Turns the leading ", " into the fixed label, yielding label{player=...}.
      builder.replace(0, 2, "FuncParamsX74beb5aa1fb6efa0{");
      builder.append('}');
      return builder.toString();
   }
}
