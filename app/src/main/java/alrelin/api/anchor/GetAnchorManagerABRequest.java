/*
 * Gson request body whose sub_ab_param starts as an empty string, so a new instance sends ""
 * rather than null.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetAnchorManagerABRequest {

   @SerializedName("need_sub_ab_param")
   public boolean needSubAbParam;
   @SerializedName("sub_ab_param")
   public String subAbParam = "";
}
