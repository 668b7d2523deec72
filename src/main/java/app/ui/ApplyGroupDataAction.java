/*
 * Function object that captures a host activity, a group id, a name and a description. When
 * invoked with a GroupInvitationService, it forwards all four to applyGroupData and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyGroupDataAction extends Lambda implements Function1 {
   public final HostActivity conversation;
   public final String groupId;
   public final String groupName;
   public final String description;

   public ApplyGroupDataAction(HostActivity conversation, String groupId, String groupName, String description) {
      // Arity 1 matches the single service argument that invoke receives.
      super(1);
      this.conversation = conversation;
      this.groupId = groupId;
      this.groupName = groupName;
      this.description = description;
   }

   @Override
   public final Object invoke(Object service) {
      ((GroupInvitationService)service).applyGroupData(this.conversation, this.groupId, this.groupName, this.description);
      return Unit.INSTANCE;
   }
}
