/*
 * Describes one spot: a position identity, a numeric spot id and two optional extra blocks, each
 * left null when Gson finds no value for it.
 */
package alrelin.linkmic.common;

import com.google.gson.annotations.SerializedName;

public final class SpotInfo {
   @SerializedName("pos_identity")
   public PosIdentity posIdentity;
   @SerializedName("spot_id")
   public int spotId;
   @SerializedName("multi_guest_spot_extra")
   public MultiGuestSpotExtra multiGuestSpotExtra;
   @SerializedName("multi_guest_spot_non_sei_extra")
   public MultiGuestSpotNonSeiExtra multiGuestSpotNonSeiExtra;
}
