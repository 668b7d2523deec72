package alrelin.api.user_level;

import common.FieldName;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.message.common.Text;

/**
 * Strings default to empty. rightImg, mainText and subText stay null until set.
 */
public final class EventData {

    @FieldName("type")
    public String type = "";
    @FieldName("user_eligible")
    public boolean userEligible;
    @FieldName("user_activated")
    public boolean userActivated;
    @FieldName("num_gifts_left")
    public int numGiftsLeft;
    /**
     * startTimeMs and endTimeMs are independent longs, and nothing here keeps them in order.
     */
    @FieldName("start_time_ms")
    public long startTimeMs;
    @FieldName("end_time_ms")
    public long endTimeMs;
    @FieldName("right_img")
    public ImageModel rightImg;
    @FieldName("main_text")
    public Text mainText;
    @FieldName("sub_text")
    public Text subText;
    @FieldName("extra")
    public String extra = "";
    @FieldName("schema_url")
    public String schemaUrl = "";
}
