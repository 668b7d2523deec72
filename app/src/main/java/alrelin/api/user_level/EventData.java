/*
 * Gson model of an event entry: a type string, eligibility and activation flags, a count of gifts
 * left, start and end times in milliseconds, an image, main and sub Text, and extra and schema_url
 * strings. The strings start empty, so a missing key leaves "" rather than null.
 */
package alrelin.api.user_level;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.message.common.Text;

public final class EventData {

    @SerializedName("type")
    public String type = "";
    @SerializedName("user_eligible")
    public boolean userEligible;
    @SerializedName("user_activated")
    public boolean userActivated;
    @SerializedName("num_gifts_left")
    public int numGiftsLeft;
    @SerializedName("start_time_ms")
    public long startTimeMs;
    @SerializedName("end_time_ms")
    public long endTimeMs;
    @SerializedName("right_img")
    public ImageModel rightImg;
    @SerializedName("main_text")
    public Text mainText;
    @SerializedName("sub_text")
    public Text subText;
    @SerializedName("extra")
    public String extra = "";
    @SerializedName("schema_url")
    public String schemaUrl = "";
}
