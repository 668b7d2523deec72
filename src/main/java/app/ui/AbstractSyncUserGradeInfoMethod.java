/*
 * Base for the "syncUserGradeInfo" bridge method. It sets the name and private access, both read
 * through final getters, and binds the param model and the UserGradeSyncResultModel result type.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractSyncUserGradeInfoMethod extends BaseBridgeMethod<SyncUserGradeParamModel, UserGradeSyncResultModel> {
   public static final Map<String, Object> ticketParams = MapsKt.mapOf(new Pair<>("TicketID", "39141"));
   /**
    * The empty params string agrees with SyncUserGradeParamModel, which declares no properties.
    */
   @BridgeMethodInfo(name = "syncUserGradeInfo", params = "", results = "code")
   public final String name;
   public final AccessLevel access;

   public AbstractSyncUserGradeInfoMethod() {
      this.name = "syncUserGradeInfo";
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
   public final Class<? extends SyncUserGradeParamModel> provideParamModel() {
      return SyncUserGradeParamModel.class;
   }

   @Override
   public final Class<? extends UserGradeSyncResultModel> provideResultModel() {
      return UserGradeSyncResultModel.class;
   }
}
