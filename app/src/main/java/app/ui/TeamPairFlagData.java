/*
 * Immutable set of three team-pairing flags with value-based equality and hashing. The mask
 * constructor starts from the given values and lets mask bits override them. MatchInviteCallback2
 * reads isInTeamPair from the data channel to decide whether a failed invite still fires its
 * follow-up callback.
 */
package app.ui;

public final class TeamPairFlagData {
   public final boolean isInTeamPair;
   public final boolean transitToNone;
   public final boolean soloAnchorAcceptedBattleInvitation;

   public TeamPairFlagData(boolean isInTeamPair, boolean transitToNone, boolean soloAnchorAcceptedBattleInvitation) {
      this.isInTeamPair = isInTeamPair;
      this.transitToNone = transitToNone;
      this.soloAnchorAcceptedBattleInvitation = soloAnchorAcceptedBattleInvitation;
   }

   /**
    * Bit 0 forces isInTeamPair to false, bit 1 forces transitToNone to true,
    * soloAnchorAcceptedBattleInvitation is always false, and other bits change nothing; (true,
    * false, 2) gives (true, true, false).
    */
   public TeamPairFlagData(boolean isInTeamPair, boolean transitToNone, int mask) {
      if ((mask & 1) != 0) {
         isInTeamPair = false;
      }

      if ((mask & 2) != 0) {
         transitToNone = true;
      }
      this.isInTeamPair = isInTeamPair;
      this.transitToNone = transitToNone;
      this.soloAnchorAcceptedBattleInvitation = false;
   }

   public TeamPairFlagData() {
      // Mask 7 sets bits 0 and 1, so the default is isInTeamPair false, transitToNone true and
      // soloAnchorAcceptedBattleInvitation false.
      this(false, false, 7);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TeamPairFlagData)) {
         return false;
      } else {
         TeamPairFlagData data = (TeamPairFlagData)other;
         if (this.isInTeamPair != data.isInTeamPair) {
            return false;
         } else if (this.transitToNone != data.transitToNone) {
            return false;
         } else {
            return this.soloAnchorAcceptedBattleInvitation == data.soloAnchorAcceptedBattleInvitation;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the three flags in field order with a multiplier of 31, over the same fields equals
      // compares.
      return ((ViewUtils5.hashBoolean(this.isInTeamPair) * 31 + ViewUtils5.hashBoolean(this.transitToNone)) * 31 + ViewUtils5.hashBoolean(this.soloAnchorAcceptedBattleInvitation));
   }

   @Override
   public String toString() {
      return StringBuilderUtils.toString(StringBuilderUtils.initialize().append("TeamPairFlagData(isInTeamPair=").append(this.isInTeamPair).append(", transitToNone=").append(this.transitToNone).append(", soloAnchorAcceptedBattleInvitation=").append(this.soloAnchorAcceptedBattleInvitation).append(')'));
   }
}
