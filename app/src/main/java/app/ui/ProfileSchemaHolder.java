/*
 * Builds a shared JsonObject once, when the class loads; its one property maps a profile showcase
 * schema key to a URL-encoded page address.
 */
package app.ui;

import com.google.gson.JsonObject;

public final class ProfileSchemaHolder {
    public static final JsonObject PROFILE_SCHEMA;

    static {
        JsonObject schemas = new JsonObject();
        // Several query values in the address are brace-delimited placeholders, such as
        // {author_id} and {enter_from}, which this code leaves unfilled.
        schemas.addProperty("roma_schema_page_showcase_profile", "sslocal://lynxview?url=https%3A%2F%2Fcdn.example%2Fobj%2Fcreator%2Fshowcase%2Fpages%2Fprofile-shop.js&use_spark=1&hide_nav_bar=1&thread_strategy=0&immersive_mode=0&dynamic=1&use_gecko_first=1&is_host_profile={is_host_profile}&target_sec_uid={target_sec_uid}&enter_from={enter_from}&author_id={author_id}&follow_status={follow_status}&__live_platform__=webcast&hide_status_bar=0&ab_params=ec_showcase_new_entrance,profile_showcase_optimize_type,shop_card_optimize_us,shop_card_optimize_in_showcase,product_protocol_version,use_region_key_ecom_creator_home_entrance,store_guide_product_limit,store_guide_interaction_type");
        PROFILE_SCHEMA = schemas;
    }
}
