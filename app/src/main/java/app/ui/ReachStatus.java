/*
 * Mutable value holder for three daily reach flags, with equals, hashCode and toString all based
 * on the three fields.
 */
package app.ui;

public final class ReachStatus {
   public boolean sendReminderToday;
   public boolean sendInlineMsg;
   public boolean sendCoLikeToday;

   public ReachStatus() {
      // The no-argument form starts with every flag false.
      this(false, false, false);
   }

   public ReachStatus(boolean sendReminderToday, boolean sendInlineMsg, boolean sendCoLikeToday) {
      this.sendReminderToday = sendReminderToday;
      this.sendInlineMsg = sendInlineMsg;
      this.sendCoLikeToday = sendCoLikeToday;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof ReachStatus)) {
         return false;
      } else {
         ReachStatus other = (ReachStatus)object;
         // Fields are compared in declaration order, and the first difference ends the check.
         if (this.sendReminderToday != other.sendReminderToday) {
            return false;
         } else if (this.sendInlineMsg != other.sendInlineMsg) {
            return false;
         } else {
            return this.sendCoLikeToday == other.sendCoLikeToday;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the three flag hashes in the same order that equals checks them, multiplying by
      // 31 between steps, so equal objects get equal hashes; because the fields are public and
      // mutable, changing one after the object is put in a hash collection changes its hash.
      return (HashUtils.hashBoolean(this.sendReminderToday) * 31 + HashUtils.hashBoolean(this.sendInlineMsg)) * 31 + HashUtils.hashBoolean(this.sendCoLikeToday);
   }

   @Override
   public String toString() {
      // Takes a builder from StringBuilderPool and returns the result of releasing it, for example
      // ReachStatus(sendReminderToday=true, sendInlineMsg=false, sendCoLikeToday=false).
      return StringBuilderPool.release(StringBuilderPool.obtain().append("ReachStatus(sendReminderToday=").append(this.sendReminderToday).append(", sendInlineMsg=")
            .append(this.sendInlineMsg).append(", sendCoLikeToday=").append(this.sendCoLikeToday).append(')'));
   }
}
