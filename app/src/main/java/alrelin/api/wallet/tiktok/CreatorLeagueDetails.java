/*
 * Gson model of a creator league summary split into two optional parts, each null when its key is
 * absent. Breakthrough details hold a flag, a description and league names. Maintain details hold
 * a description, a show flag and a list of LeagueRecord entries. League names are plain strings,
 * and each record's state is an integer code.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CreatorLeagueDetails {
  @SerializedName("breakthrough_details")
  public BreakThroughDetails breakthroughDetails;

  @SerializedName("maintain_details")
  public MaintainDetails maintainDetails;

  public static final class BreakThroughDetails {
    @SerializedName("description")
    public String description = "";

    @SerializedName("did_breakthrough")
    public boolean didBreakthrough;

    @SerializedName("historical_highest_league")
    public String historicalHighestLeague = "";

    @SerializedName("next_league")
    public String nextLeague = "";
  }

  public static final class MaintainDetails {
    @SerializedName("description")
    public String description = "";

    @SerializedName("records")
    public List<LeagueRecord> records = new ArrayList<>();

    @SerializedName("show_records")
    public boolean showRecords;

    public static final class LeagueRecord {
      @SerializedName("league")
      public String league = "";

      @SerializedName("state")
      public int state;
    }
  }
}
