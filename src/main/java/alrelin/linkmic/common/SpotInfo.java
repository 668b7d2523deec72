package alrelin.linkmic.common;

import app.ui.FieldName;

/**
 * The three nested objects stay null until assigned, and spotId defaults to 0.
 */
public final class SpotInfo {
   @FieldName("pos_identity")
   public PosIdentity posIdentity;
   @FieldName("spot_id")
   public int spotId;
   @FieldName("multi_guest_spot_extra")
   public MultiGuestSpotExtra multiGuestSpotExtra;
   @FieldName("multi_guest_spot_non_sei_extra")
   public MultiGuestSpotNonSeiExtra multiGuestSpotNonSeiExtra;
}
