package alrelin.api.anchor_tool;

import X._0Cdb;

public final class CategoryCheckResponse {
  /**
   * data has no initializer and stays null until assigned, so check it before reading updated.
   */
  @_0Cdb("data")
  public Data data;

  public static final class Data {
    /*
    has update
    */
    @_0Cdb("updated")
    public boolean updated;
  }
}
