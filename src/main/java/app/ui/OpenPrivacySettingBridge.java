/*
 * Abstract bridge method named openPrivacySetting with private access, annotated with awemeID,
 * enterFrom and enterMethod as parameters. Subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenPrivacySettingBridge extends BaseBridgeMethod6<OpenPrivacySettingParams, OpenPrivacySettingResult> {
   
   public static final Map<String, Object> ticketInfo;
   
   @BridgeMethodInfo(
      name = "openPrivacySetting",
      params = {"awemeID", "enterFrom", "enterMethod"}
   )
   public final String name = "openPrivacySetting";
   
   public final AccessLevel access = AccessLevel.PRIVATE;
   
   @Override
   public AccessLevel getAccess() {
      // getAccess and getName return these final fields, so each instance reports a fixed name and
      // access level.
      return this.access;
   }
   
   @Override
   public String getName() {
      return this.name;
   }
   
   static {
      ticketInfo = MapHelper.mapOf(new Pair<>("TicketID", "35555"));
   }
}
