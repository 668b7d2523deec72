/*
 * Gson model of a month label and its days, each Day a long number with a highlight flag. Inside
 * this package the simple name shadows java.util.Calendar.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class Calendar {
  @SerializedName("days")
  public List<Day> days = new ArrayList<>();

  @SerializedName("month")
  public String month = "";

  public static final class Day {
    @SerializedName("day")
    public long day;

    @SerializedName("highlight")
    public boolean highlight;
  }
}
