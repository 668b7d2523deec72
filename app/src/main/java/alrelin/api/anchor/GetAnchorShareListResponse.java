/*
 * Gson response wrapper whose data holds an int sort type and a list of AnchorShare entries.
 */
package alrelin.api.anchor;
import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;
import java.util.List;

public final class GetAnchorShareListResponse {

   @SerializedName("data")
   public ResponseData data;

   public static final class ResponseData {
      @SerializedName("anchor_share_sort_type")
      public int anchorShareSortType;
      /**
       * Initialized empty, so a response without anchor_share_list yields an empty list, not null.
       */
      @SerializedName("anchor_share_list")
      public List<AnchorShare> anchorShareList = new ArrayList<>();
   }
}
