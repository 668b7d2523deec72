package alrelin.api.anchor_tool;

import X._0Cdb;

/**
 * This has the same fields as CheckUpdateRequest, minus byte_bench_extra.
 */
public final class PanelCheckRequest {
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
  @_0Cdb("access_key")
  public String accessKey = "";
}
