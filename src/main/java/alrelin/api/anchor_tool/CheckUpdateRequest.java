package alrelin.api.anchor_tool;

import X._0Cdb;

/**
 * Every field starts as an empty string rather than null, accessKey included.
 */
public final class CheckUpdateRequest {
  /*
  panel need to check update
  */
  @_0Cdb("panel")
  public String panel = "";
  /*
  the current version of panel
  */
  @_0Cdb("version")
  public String version = "";
  /*
  byte bench extra
  */
  @_0Cdb("byte_bench_extra")
  public String byteBenchExtra = "";
  @_0Cdb("access_key")
  public String accessKey = "";
}
