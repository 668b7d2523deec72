/*
 * Model of a gameplay page's state: unlock and eligibility flags, the current and next UserGrade,
 * a time window in milliseconds, a list of Text bullet messages, the current and next gift as
 * SHOWGiftMeta, a blast status, a minimum joining grade and a progress string. Fields use @JsonKey
 * tags; the list and strings start empty, and object fields start null. GameplayPageResponse
 * returns it directly as its data.
 */
package alrelin.api.privilege.user_level;

import json.JsonKey;

import com.bytedance.android.livesdk.model.message.common.Text;

import java.util.ArrayList;
import java.util.List;

import alrelin.api.user_level.UserGrade;

public final class GameplayPage {

    @JsonKey("user_unlock")
    public boolean userUnlock;

    @JsonKey("user_grade")
    public UserGrade userGrade;

    @JsonKey("start_time_ms")
    public long startTimeMs;

    @JsonKey("end_time_ms")
    public long endTimeMs;

    /**
     * Starts empty, so a payload without bullet messages gives an empty list rather than null.
     */
    @JsonKey("bullet_message_list")
    public List<Text> bulletMessageList = new ArrayList<>();

    @JsonKey("show_id")
    public String showId = "";

    @JsonKey("is_eligible")
    public boolean isEligible;

    @JsonKey("has_upgraded")
    public boolean hasUpgraded;

    @JsonKey("current_gift")
    public SHOWGiftMeta currentGift;

    @JsonKey("next_gift")
    public SHOWGiftMeta nextGift;

    @JsonKey("blast_status")
    public int blastStatus;

    @JsonKey("minimum_grade_allowed_to_join")
    public long minimumGradeAllowedToJoin;

    /**
     * progress is held as a string, not a number, so any arithmetic on it needs parsing first.
     */
    @JsonKey("progress")
    public String progress = "";

    @JsonKey("next_user_grade")
    public UserGrade nextUserGrade;

    /**
     * Gift metadata shared by currentGift and nextGift.
     */
    public static final class SHOWGiftMeta {

        @JsonKey("gift_group_in_tab")
        public int giftGroupInTab;

        @JsonKey("gift_id")
        public long giftId;

        @JsonKey("gift_left")
        public long giftLeft;

        @JsonKey("coins")
        public long coins;
    }
}
