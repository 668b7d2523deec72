/*
 * Immutable competition message built from a TimeoutState2. It takes replierUid from the state's
 * timeoutMs and rejectReason from its maxRetry, and has value equality over those two fields.
 */
package app.ui;

public final class RejectMessage extends CompetitionSession {
   public static final int MESSAGE_TYPE = 0;
   public final long replierUid;
   public final int rejectReason;

   /**
    * The inherited fields keep the CompetitionSession defaults; copyFrom must be called to fill
    * them.
    */
   public RejectMessage(TimeoutState2 state) {
      this.replierUid = state.timeoutMs;
      this.rejectReason = state.maxRetry;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RejectMessage)) {
         return false;
      } else {
         RejectMessage that = (RejectMessage)other;
         if (this.replierUid != that.replierUid) {
            return false;
         } else {
            return this.rejectReason == that.rejectReason;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = CompileIf4.hashCode(this.replierUid);
      return result * 31 + this.rejectReason;
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderPool.obtain();
      builder.append("CompetitionRejectMessage(");
      builder.append("replierUid=").append(this.replierUid).append(", ");
      builder.append("rejectReason=").append(this.rejectReason);
      builder.append(")");
      return StringBuilderPool.toStringAndRecycle(builder);
   }
}
