/*
 * Models one guest spot's display options: four flags, a rank, a content position type and an
 * optional nested social game block. MultiGuestSpotExtra_ProtoEncoder writes these fields in
 * declaration order as protobuf fields 1 to 7.
 */
package alrelin.linkmic.common;

import com.google.gson.annotations.SerializedName;

/**
 * Per-spot flags, rank and content position. Each field's wire name comes from its SerializedName
 * annotation.
 */
public final class MultiGuestSpotExtra {
   @SerializedName("is_enlarged")
   public boolean isEnlarged;
   @SerializedName("is_single_zoom_enabled")
   public boolean isSingleZoomEnabled;
   @SerializedName("is_double_zoom_enabled")
   public boolean isDoubleZoomEnabled;
   @SerializedName("is_switch_spot_enabled")
   public boolean isSwitchSpotEnabled;
   @SerializedName("spot_rank")
   public int spotRank;
   @SerializedName("content_position_type")
   public int contentPositionType;
   /**
    * May stay null; the encoder then writes no field 7 at all.
    */
   @SerializedName("social_game_user")
   public SocialGameUserSpotExtra socialGameUser;

   /**
    * If both are the same reference, the result is true at once. A null argument or any other type
    * fails the instanceof test and returns false.
    */
   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof MultiGuestSpotExtra)) {
         return false;
      } else {
         MultiGuestSpotExtra that = (MultiGuestSpotExtra) obj;
         // Compares the four boolean flags and spotRank with ==, stopping at the first mismatch.
         return this.isEnlarged == that.isEnlarged && this.isSingleZoomEnabled == that.isSingleZoomEnabled && this.isDoubleZoomEnabled == that.isDoubleZoomEnabled && this.isSwitchSpotEnabled == that.isSwitchSpotEnabled && this.spotRank == that.spotRank;
      }
   }
}
