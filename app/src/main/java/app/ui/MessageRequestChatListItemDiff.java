/*
 * Immutable value recording which of eleven visual parts of a message-request chat row changed
 * between two versions of its data. Each part is one boolean; equals, hashCode and toString all
 * walk the flags in the same declaration order, so a new flag must be added to the constructor and
 * to all three methods.
 */
package app.ui;

public final class MessageRequestChatListItemDiff {
   public final boolean selectedStatusChanged;
   public final boolean avatarChanged;
   public final boolean nameStartAreaChanged;
   public final boolean nameChanged;
   public final boolean chatStatusChanged;
   public final boolean previewChanged;
   public final boolean timestampChanged;
   public final boolean chatLabelChanged;
   public final boolean rightUnreadViewChanged;
   public final boolean relationLabelChanged;
   public final boolean activityStatusChanged;

   /**
    * Builds a diff with all eleven flags false.
    */
   public MessageRequestChatListItemDiff() {
      this(false, false, false, false, false, false, false, false, false, false, false);
   }

   /**
    * Arguments map one-to-one, in order, onto the fields; swapping two adjacent booleans at a call
    * site compiles silently, so keep the order exact.
    */
   public MessageRequestChatListItemDiff(boolean selectedStatusChanged, boolean avatarChanged, boolean nameStartAreaChanged, boolean nameChanged, boolean chatStatusChanged, boolean previewChanged, boolean timestampChanged, boolean chatLabelChanged, boolean rightUnreadViewChanged, boolean relationLabelChanged, boolean activityStatusChanged) {
      this.selectedStatusChanged = selectedStatusChanged;
      this.avatarChanged = avatarChanged;
      this.nameStartAreaChanged = nameStartAreaChanged;
      this.nameChanged = nameChanged;
      this.chatStatusChanged = chatStatusChanged;
      this.previewChanged = previewChanged;
      this.timestampChanged = timestampChanged;
      this.chatLabelChanged = chatLabelChanged;
      this.rightUnreadViewChanged = rightUnreadViewChanged;
      this.relationLabelChanged = relationLabelChanged;
      this.activityStatusChanged = activityStatusChanged;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof MessageRequestChatListItemDiff)) {
         return false;
      } else {
         MessageRequestChatListItemDiff other = (MessageRequestChatListItemDiff)o;
         if (this.selectedStatusChanged != other.selectedStatusChanged) {
            return false;
         } else if (this.avatarChanged != other.avatarChanged) {
            return false;
         } else if (this.nameStartAreaChanged != other.nameStartAreaChanged) {
            return false;
         } else if (this.nameChanged != other.nameChanged) {
            return false;
         } else if (this.chatStatusChanged != other.chatStatusChanged) {
            return false;
         } else if (this.previewChanged != other.previewChanged) {
            return false;
         } else if (this.timestampChanged != other.timestampChanged) {
            return false;
         } else if (this.chatLabelChanged != other.chatLabelChanged) {
            return false;
         } else if (this.rightUnreadViewChanged != other.rightUnreadViewChanged) {
            return false;
         } else if (this.relationLabelChanged != other.relationLabelChanged) {
            return false;
         } else {
            return this.activityStatusChanged == other.activityStatusChanged;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the flags with the usual 31 multiplier: starting from the hash of
      // selectedStatusChanged, each later flag does h = h * 31 + hashBoolean(flag); int overflow
      // simply wraps. Equal diffs therefore always give equal hashes, matching equals.
      return (((((((((ViewUtils5.hashBoolean(this.selectedStatusChanged) * 31 + ViewUtils5.hashBoolean(this.avatarChanged)) * 31
                        + ViewUtils5.hashBoolean(this.nameStartAreaChanged)) * 31 + ViewUtils5.hashBoolean(this.nameChanged)) * 31
                     + ViewUtils5.hashBoolean(this.chatStatusChanged)) * 31 + ViewUtils5.hashBoolean(this.previewChanged)) * 31
                  + ViewUtils5.hashBoolean(this.timestampChanged)) * 31 + ViewUtils5.hashBoolean(this.chatLabelChanged)) * 31
               + ViewUtils5.hashBoolean(this.rightUnreadViewChanged)) * 31 + ViewUtils5.hashBoolean(this.relationLabelChanged)) * 31
         + ViewUtils5.hashBoolean(this.activityStatusChanged);
   }

   @Override
   public String toString() {
      // Produces MessageRequestChatListItemDiff(selectedStatusChanged=..., ...,
      // activityStatusChanged=...), listing every flag in declaration order.
      StringBuilder builder = new StringBuilder("MessageRequestChatListItemDiff(selectedStatusChanged=");
      builder.append(this.selectedStatusChanged);
      builder.append(", avatarChanged=");
      builder.append(this.avatarChanged);
      builder.append(", nameStartAreaChanged=");
      builder.append(this.nameStartAreaChanged);
      builder.append(", nameChanged=");
      builder.append(this.nameChanged);
      builder.append(", chatStatusChanged=");
      builder.append(this.chatStatusChanged);
      builder.append(", previewChanged=");
      builder.append(this.previewChanged);
      builder.append(", timestampChanged=");
      builder.append(this.timestampChanged);
      builder.append(", chatLabelChanged=");
      builder.append(this.chatLabelChanged);
      builder.append(", rightUnreadViewChanged=");
      builder.append(this.rightUnreadViewChanged);
      builder.append(", relationLabelChanged=");
      builder.append(this.relationLabelChanged);
      builder.append(", activityStatusChanged=");
      builder.append(this.activityStatusChanged);
      builder.append(')');
      return builder.toString();
   }
}
