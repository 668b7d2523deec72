/*
 * Holds request identifiers and entry labels as strings, mapped by Gson through the SerializedName
 * names.
 */
package alrelin.linkmic.common;

import com.google.gson.annotations.SerializedName;

public final class RequestParam {
   /**
    * Every field starts as an empty string rather than null, so a newly built instance has no null
    * here until it is assigned.
    */
   @SerializedName("request_id")
   public String requestId = "";
   @SerializedName("guest_request_id")
   public String guestRequestId = "";
   @SerializedName("enter_from_merge")
   public String enterFromMerge = "";
   @SerializedName("enter_method")
   public String enterMethod = "";
   @SerializedName("action_type")
   public String actionType = "";
}
