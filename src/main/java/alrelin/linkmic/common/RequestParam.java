package alrelin.linkmic.common;

import app.ui.FieldName;

/**
 * Every field starts as the empty string, so an unset value reads as "" rather than null.
 */
public final class RequestParam {
   @FieldName("request_id")
   public String requestId = "";
   @FieldName("guest_request_id")
   public String guestRequestId = "";
   @FieldName("enter_from_merge")
   public String enterFromMerge = "";
   @FieldName("enter_method")
   public String enterMethod = "";
   @FieldName("action_type")
   public String actionType = "";
}
