package alrelin.api.wallet.tiktok;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

/**
 * Both detail objects start null and need a check before use.
 */
public final class CreatorLeagueDetails {
  @_0Cdb("breakthrough_details")
  public BreakThroughDetails breakthroughDetails;

  @_0Cdb("maintain_details")
  public MaintainDetails maintainDetails;

  public static final class BreakThroughDetails {
    @_0Cdb("description")
    public String description = "";

    @_0Cdb("did_breakthrough")
    public boolean didBreakthrough;

    @_0Cdb("historical_highest_league")
    public String historicalHighestLeague = "";

    @_0Cdb("next_league")
    public String nextLeague = "";
  }

  /**
   * records starts empty, and showRecords reads as false when unset.
   */
  public static final class MaintainDetails {
    @_0Cdb("description")
    public String description = "";

    @_0Cdb("records")
    public List<LeagueRecord> records = new ArrayList<>();

    @_0Cdb("show_records")
    public boolean showRecords;

    /**
     * state is an int that reads as 0 when unset. league starts empty.
     */
    public static final class LeagueRecord {
      @_0Cdb("league")
      public String league = "";

      @_0Cdb("state")
      public int state;
    }
  }
}
