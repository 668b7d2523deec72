package alrelin.api.wallet.tiktok;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

/**
 * days starts as an empty list. Each Day reads as 0 and false when unset.
 */
public final class Calendar {
  @_0Cdb("days")
  public List<Day> days = new ArrayList<>();

  @_0Cdb("month")
  public String month = "";

  public static final class Day {
    @_0Cdb("day")
    public long day;

    @_0Cdb("highlight")
    public boolean highlight;
  }
}
