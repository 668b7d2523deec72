package alrelin.api.anchor_tool;

import X._0Cdb;

/**
 * All four strings start empty, so an unset field reads as an empty string rather than null.
 */
public final class CategoryCheckRequest {
  /*
  panel need to check category
  */
  @_0Cdb("panel")
  public String panel = "";
  /*
  the current version of panel
  */
  @_0Cdb("version")
  public String version = "";
  /*
  need to check category
  */
  @_0Cdb("category")
  public String category = "";
  @_0Cdb("access_key")
  public String accessKey = "";
}
