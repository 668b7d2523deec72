/*
 * Base for the "handlePollPanelBack" bridge method. It fixes the method name and a private access
 * level, and the bridge reads both through final getters. provideParamModel and provideResultModel
 * name the interfaces that bind the "backTo" input and the "code" output.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractHandlePollPanelBackMethod extends BaseBridgeMethod<PollPanelBackParamModel, PollPanelBackResultModel> {
   /**
    * Single-entry map keyed "TicketID", shared by every instance; nothing in this class reads it.
    */
   public static final Map<String, Object> ticketParams = MapsKt.mapOf(new Pair<>("TicketID", "32235"));
   @BridgeMethodInfo(name = "handlePollPanelBack", params = "backTo", results = "code")
   public final String name;
   public final AccessLevel access;

   public AbstractHandlePollPanelBackMethod() {
      this.name = "handlePollPanelBack";
      // The fields are final and the getters are final, so subclasses cannot change the reported
      // name or access.
      this.access = AccessLevel.PRIVATE;
   }

   @Override
   public final AccessLevel getAccess() {
      return this.access;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final Class<? extends PollPanelBackParamModel> provideParamModel() {
      return PollPanelBackParamModel.class;
   }

   @Override
   public final Class<? extends PollPanelBackResultModel> provideResultModel() {
      return PollPanelBackResultModel.class;
   }
}
