/*
 * Immutable team member record of uid, role and score with value equality over all three, plus a
 * DEFAULT_MEMBER whose uid and score are -10000 and whose role is UNKNOWN.
 */
package app.ui;

public final class CompetitionTeamMember {
   public final long uid;
   public final MemberRole role;
   public final long score;
   public static final CompetitionTeamMember DEFAULT_MEMBER;

   public CompetitionTeamMember(long uid, MemberRole role, long score) {
      this.uid = uid;
      this.role = role;
      this.score = score;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CompetitionTeamMember)) {
         return false;
      } else {
         CompetitionTeamMember that = (CompetitionTeamMember)other;
         if (this.uid != that.uid) {
            return false;
         } else if (this.role != that.role) {
            return false;
         } else {
            return this.score == that.score;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = CompileIf4.hashCode(this.uid);
      // Calls role.hashCode(), so a member built with a null role throws here even though equals
      // accepts it.
      result = result * 31 + this.role.hashCode();
      return result * 31 + CompileIf4.hashCode(this.score);
   }

   @Override
   public String toString() {
      // Fields appear in declaration order, separated by a comma and a space, inside
      // CompetitionTeamMember( ).
      StringBuilder builder = StringBuilderPool.obtain();
      builder.append("CompetitionTeamMember(");
      builder.append("uid=").append(this.uid).append(", ");
      builder.append("role=").append(this.role).append(", ");
      builder.append("score=").append(this.score);
      builder.append(")");
      return StringBuilderPool.toStringAndRecycle(builder);
   }

   static {
      DEFAULT_MEMBER = new CompetitionTeamMember(-10000L, MemberRole.UNKNOWN, -10000L);
   }
}
