package alrelin.api.anchor;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

public final class GetAnchorShareListResponse {

   @_0Cdb("data")
   public ResponseData data;

   /**
    * anchorShareSortType defaults to 0, and the share list starts empty, not null.
    */
   public static final class ResponseData {
      @_0Cdb("anchor_share_sort_type")
      public int anchorShareSortType;
      @_0Cdb("anchor_share_list")
      public List<AnchorShare> anchorShareList = new ArrayList<>();
   }
}
