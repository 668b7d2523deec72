package alrelin.api.anchor;

import X._0Cdb;

/**
 * subAbParam starts as an empty string, not null, and needSubAbParam starts false.
 */
public final class GetAnchorManagerABRequest {

   @_0Cdb("need_sub_ab_param")
   public boolean needSubAbParam;
   @_0Cdb("sub_ab_param")
   public String subAbParam = "";
}
