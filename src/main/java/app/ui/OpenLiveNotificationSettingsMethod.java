/*
 * Declares the "openLiveNotificationSettings" bridge method: its name, its PRIVATE access level,
 * and the params and result model classes that read "push_status" and write "code". The class is
 * abstract, so the handling itself is left to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenLiveNotificationSettingsMethod extends BaseBridgeMethod6<OpenLiveNotificationSettingsParams, OpenLiveNotificationSettingsResult> {
   /**
    * One-entry map built once, when the class is initialised.
    */
   public static final Map<String, Object> DEFAULT_PARAMS = MapFactory.mapOf(new Pair<>("TicketID", "32922"));
   @BridgeMethodAnnotation(
      params = "push_status",
      name = "openLiveNotificationSettings",
      results = "code"
   )
   public final String name = "openLiveNotificationSettings";
   public final AccessLevel access;

   public OpenLiveNotificationSettingsMethod() {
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
   public final Class<? extends OpenLiveNotificationSettingsParams> provideParamModel() {
      return OpenLiveNotificationSettingsParams.class;
   }

   @Override
   public final Class<? extends OpenLiveNotificationSettingsResult> provideResultModel() {
      return OpenLiveNotificationSettingsResult.class;
   }
}
