/*
 * Keeps a static table from event name to EventRule2 and answers whether a field of an event may
 * be sent with an empty value. The table is filled once in the static initializer: three video
 * play events share one rule map and one allowed-field list, and twelve other events carry only
 * owners. isAllowed reads only the allowed-field lists, never the per-field rules.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class EventWhitelist {
    /**
     * A public, mutable HashMap; entries put here by other code are honoured by isAllowed just
     * like the built-in ones.
     */
    public static final Map<String, EventRule2> REGISTRY = new HashMap<>();

    static {
        FieldRule fieldRule = AlwaysMatchRule.INSTANCE;
        FieldRule fieldRule2 = MissingFieldRule.INSTANCE;
        if (REGISTRY.isEmpty()) {
            // One map instance links nine field names to rules and is shared by the three video
            // events, as is the allowed-field list below, so changing either changes all three.
            Map fieldRules = MapUtilsKt.mapOfPairs(new Pair("publish_consume_interval", fieldRule), new Pair("batch_num", fieldRule), new Pair("batch_num_all", fieldRule), new Pair("previous_page_position", fieldRule2), new Pair("previous_page", fieldRule2), new Pair("relation_tag", RelationTagRule.INSTANCE), new Pair("music_name", fieldRule), new Pair("insert_aweme_duration", fieldRule), new Pair("play_order_profile", fieldRule));
            List allowedFields = new ArrayList();
            allowedFields.add("poi_region_code");
            allowedFields.add("poi_city");
            allowedFields.add("fake_mining_grade");
            allowedFields.add("author_id");
            allowedFields.add("music_id");
            allowedFields.add("music_type");
            allowedFields.add("tt_poi_type_name_level1");
            REGISTRY.put("video_play", new EventRule2(fieldRules, ListUtils16.asList("owner.one@mail.example"), allowedFields));
            REGISTRY.put("video_play_finish", new EventRule2(fieldRules, ListUtils16.asList("owner.one@mail.example"), allowedFields));
            REGISTRY.put("play_time", new EventRule2(fieldRules, ListUtils16.asList("owner.one@mail.example"), allowedFields));
            // These events pass null rules and fields, so isAllowed returns false for every field
            // of them.
            REGISTRY.put("enter_add_yours_detail_page", new EventRule2(null, ListUtils16.asList("owner.two@mail.example"), null));
            REGISTRY.put("add_yours_client_show", new EventRule2(null, ListUtils16.asList("owner.two@mail.example"), null));
            REGISTRY.put("favourite_add_yours_title", new EventRule2(null, ListUtils16.asList("owner.two@mail.example"), null));
            REGISTRY.put("enter_add_yours_invite_panel", new EventRule2(null, ListUtils16.asList("owner.two@mail.example"), null));
            REGISTRY.put("select_add_yours_invitee", new EventRule2(null, ListUtils16.asList("owner.two@mail.example"), null));
            REGISTRY.put("send_add_yours_invitation", new EventRule2(null, ListUtils16.asList("owner.two@mail.example"), null));
            REGISTRY.put("enter_add_yours_topic_list", new EventRule2(null, ListUtils16.asList("owner.two@mail.example"), null));
            REGISTRY.put("change_personal_collection_tab", new EventRule2(null, ListUtils16.asList("owner.two@mail.example"), null));
            REGISTRY.put("enter_add_yours_settings", new EventRule2(null, ListUtils16.asList("owner.two@mail.example"), null));
            REGISTRY.put("change_add_yours_settings", new EventRule2(null, ListUtils16.asList("owner.two@mail.example"), null));
            REGISTRY.put("add_yours_bottom_button_show", new EventRule2(null, ListUtils16.asList("owner.two@mail.example"), null));
            REGISTRY.put("add_yours_bottom_button_click", new EventRule2(null, ListUtils16.asList("owner.two@mail.example"), null));
        }
    }

    public static boolean isAllowed(String eventName, String fieldName, String fieldValue) {
        // Returns true only when the event is known, its allowed list is non-null and contains
        // fieldName, and fieldValue is empty; (video_play, music_id, "") is true, while
        // (video_play, music_id, "x") or an unknown event is false.
        EventRule2 rule = (EventRule2) REGISTRY.get(eventName);
        if (rule != null) {
            List<String> allowedFields = rule.allowedFields;
            // fieldValue is dereferenced only after the list check passes, so it must be non-null
            // whenever the field is listed.
            if (allowedFields != null && allowedFields.contains(fieldName) && fieldValue.length() == 0) {
                return true;
            }
        }
        return false;
    }
}
