/*
 * Each invoke builds a new ConversationInfoDao from the owner component's logger and from the
 * client's data store, event tracker and storage database. The owner's component is read at call
 * time, not at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConvEventTrackerFactory extends LambdaBase implements Function0 {
   public final ServiceRegistry15 owner;

   public ConvEventTrackerFactory(ServiceRegistry15 owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      return new ConversationInfoDao(this.owner.component.getLogger(), this.owner.component.getClient().getDataStore(), this.owner.component.getClient().getEnvironment().getEventTracker(), this.owner.component.getClient().getStorage().db);
   }
}
