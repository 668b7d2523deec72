/*
 * Weekly data grouped into four blocks (basic, multi-guest, education and growth center), each
 * null when its key is absent.
 */
package alrelin.api.anchor;
import com.google.gson.annotations.SerializedName;


public final class WeeklyData {

    @SerializedName("basic_data")
    public BasicData basicData;

    @SerializedName("multi_guest_data")
    public MultiGuestData multiGuestData;

    @SerializedName("education")
    public Education education;

    @SerializedName("growth_center")
    public GrowthCenter growthCenter;
}
