package alrelin.api.anchor_tool;

import X._0Cdb;

public final class PanelCheckResponse {
  @_0Cdb("data")
  public Data data;

  /**
   * updated is set to false explicitly, which matches the default for a boolean field.
   */
  public static final class Data {
    /*
    is updated
    */
    @_0Cdb("updated")
    public boolean updated = false;
  }
}
