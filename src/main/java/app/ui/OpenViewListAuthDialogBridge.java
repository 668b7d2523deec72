/*
 * Abstract bridge method named openViewListAuthDialog with private access, annotated with awemeID
 * and enterFrom as parameters. Subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenViewListAuthDialogBridge extends BaseBridgeMethod6<OpenViewListAuthDialogParams, OpenViewListAuthDialogResult> {
   
   public static final Map<String, Object> ticketInfo;
   
   @BridgeMethodInfo(
      name = "openViewListAuthDialog",
      params = {"awemeID", "enterFrom"}
   )
   public final String name = "openViewListAuthDialog";
   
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
      ticketInfo = MapHelper.mapOf(new Pair<>("TicketID", "35556"));
   }
}
