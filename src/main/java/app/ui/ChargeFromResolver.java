/*
 * Chooses a charge-source type from a privilege index and two flags; a null index, or any index
 * other than 0, 1 or 5, gives null.
 */
package app.ui;

public final class ChargeFromResolver {

  public static ChargeFromType resolveChargeFrom(boolean isTtExchange, boolean isPayChecked, Integer privilegeIndex) {
    if (privilegeIndex == null) {
      return null;
    } else if (privilegeIndex.intValue() == 0) {
      // Index 0 without TT exchange gives V2; with TT exchange, a checked pay flag gives V3
      // phase2, otherwise V3.
      return isTtExchange ? (isPayChecked ? ChargeFromType.CHARGE_FROM_HASH_V3_PHASE2_LIVE_ROOM : ChargeFromType.CHARGE_FROM_HASH_V3_LIVE_ROOM) : ChargeFromType.CHARGE_FROM_HASH_V2_LIVE_ROOM;
    } else if (privilegeIndex.intValue() == 5) {
      // For indexes 5 and 1, a checked pay flag gives the plain type and an unchecked one gives
      // the V3 phase2 variant.
      return isPayChecked? ChargeFromType.CHARGE_FROM_HASH_PROMOTION : ChargeFromType.CHARGE_FROM_HASH_V3_PHASE2_PROMOTION;
    } else if (privilegeIndex.intValue() == 1) {
      return isPayChecked? ChargeFromType.CHARGE_FROM_HASH_BALANCE : ChargeFromType.CHARGE_FROM_HASH_V3_PHASE2_BALANCE;
    } else {
      return null;
    }
  }
}
