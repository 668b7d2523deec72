/*
 * A Wire protobuf message for a paid video collection. It holds price data, creator, ratings and
 * reviews, voucher and refund state, purchase and watch progress, and the list of paid videos.
 * Fields are public and mutable and are set directly. Each scalar is boxed, so null marks a field
 * that was never set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PaidCourseInfo extends Message<PaidCourseInfo, PaidCourseInfoBuilder> {
    /**
     * One shared adapter, passed to the superclass by every constructed message; Wire uses it to
     * encode and decode this type.
     */
    public static final ProtoAdapter<PaidCourseInfo> ADAPTER = new PaidCourseInfoAdapter();

    public String avg_rating;

    public Float avg_rating_float;

    public ModerationInfo collection_moderation_info;

    public Boolean enable_single_video_purchase;

    public RatingInfo2 tv_rating;

    public String web_voucher_id;

    public String web_payment_link;

    public Price4 price;

    public UserInfo2 creator;

    public String name;

    public Long creator_uid;

    public Integer tab_range_size;

    public Boolean has_confirmed_purchase;

    public Boolean should_hide_favorite_button;

    public Long num_ratings;

    public String free_tag_text;

    public String bottom_bar_title;

    public Price4 discounted_price;

    /**
     * Integer here, while video_completion_threshold below is a Double.
     */
    public Integer trigger_review_total_video_completion_threshold;

    public Long voucher_id;

    public String bottom_bar_subtitle;

    public String description;

    public Long publish_timestamp;

    public Long create_timestamp;

    public ImageModel2 cover;

    public String episode_panel_subtitle;

    public Boolean can_user_refund;

    public Integer refund_scenario;

    public Integer num_videos;

    public Boolean can_user_review;

    public Boolean is_favorited;

    public Boolean should_prompt_review;

    public Long num_sales;

    public Boolean should_hide_report_button;

    public Boolean should_hide_share_button;

    /**
     * This is the only field with a starting value. It begins as EmptyListHolder.emptyList()
     * rather than null, while every other field starts null.
     */
    public List<PaidVideoInfo> paid_videos = EmptyListHolder.emptyList();

    public Long collection_id;

    public Double video_completion_threshold;

    public String bottom_bar_desc;

    public Boolean has_voucher;

    public Integer category;

    public Integer refund_total_watch_time_threshold;

    public Integer status;

    public Integer voucher_type;

    public Boolean is_limited_free;

    public String voucher_description;

    public Boolean display_sales_allowed;

    public Long total_duration;

    public Price4 single_video_price;

    /**
     * Uses LocalPriceInfo, unlike price, discounted_price and single_video_price, which use
     * Price4.
     */
    public LocalPriceInfo web_price;

    public ReviewSection review_section;

    public Long voucher_expiration_timestamp;

    public Integer voucher_status;

    public Integer num_purchased_videos;

    public String purchased_videos_text;

    public Boolean has_user_partial_purchased;

    public Integer num_watched;

    public Boolean show_limited_free_pop;

    public String voucher_tag;

    public Boolean is_eager_review_displayed;

    public Long trigger_review_total_watch_time_threshold;

    public Boolean voucher_is_countdown;

    public Boolean has_user_purchased;

    public Boolean is_standard_review_displayed;

    public Boolean replace_rating_with_cta;

    public PaidCourseInfo() {
        // ByteString.EMPTY supplies no unknown fields, so a new message carries nothing beyond its
        // declared fields.
        super(ADAPTER, ByteString.EMPTY);
    }

    public PaidCourseInfoBuilder createBuilder() {
        return null;
    }

    @Override
    public Builder newBuilder() {
        createBuilder();
        return null;
    }
}
