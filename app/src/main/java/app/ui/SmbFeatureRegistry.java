/*
 * Keeps a key-indexed table of SMB feature settings and reads and writes their values through the
 * live decision service. A static block fills the table from a fixed list of key and scope pairs,
 * and other classes may add entries to the same public map when they load. getFeature and
 * putFeature both look the key up first and do nothing with the service for an unknown key.
 * incrementFeature combines the two: read, add, write back.
 */
package app.ui;

import com.bytedance.android.live.livedecision.ILiveDecisionService;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Smb feature registry.
 */
public final class SmbFeatureRegistry {
    /**
     * Shared instance; incrementFeature is an instance method, so callers reach it through this
     * field, while getFeature and putFeature are static.
     */
    public static final SmbFeatureRegistry instance = new SmbFeatureRegistry();
    /**
     * Filled by the static block below; being a LinkedHashMap, it iterates in insertion order, and
     * a second put for an existing key replaces that key's config.
     */
    public static final Map<String, FeatureConfig2> features;

    static {
        Map<String, FeatureConfig2> map = new LinkedHashMap<>();
        // Each pair is a feature key and the scope it is dispatched under; every entry gets the
        // f_live_smb namespace and persist false from the FeatureConfig2 constructor.
        Pair[] pairArray = new Pair[]{
            new Pair<String, FeatureScope>("smb_anchor_service_plus_status", FeatureScope.ANCHOR),
            new Pair<String, FeatureScope>("smb_anchor_dm_show_status", FeatureScope.ROOM),
            new Pair<String, FeatureScope>("smb_anchor_form_show_status", FeatureScope.ROOM),
            new Pair<String, FeatureScope>("smb_anchor_service_plus_management_show_count", FeatureScope.ANCHOR),
            new Pair<String, FeatureScope>("smb_viewer_dm_open_count", FeatureScope.ROOM),
            new Pair<String, FeatureScope>("smb_viewer_form_open_count", FeatureScope.ROOM),
            new Pair<String, FeatureScope>("smb_viewer_service_bio_open_count", FeatureScope.ROOM),
            new Pair<String, FeatureScope>("smb_viewer_service_plus_status", FeatureScope.ROOM),
            new Pair<String, FeatureScope>("smb_anchor_pin_card_show_count", FeatureScope.ANCHOR),
            new Pair<String, FeatureScope>("smb_viewer_pin_card_click_count", FeatureScope.LIVE),
            new Pair<String, FeatureScope>("smb_anchor_board_is_in_use", FeatureScope.ANCHOR),
            new Pair<String, FeatureScope>("smb_board_in_use_id", FeatureScope.ANCHOR),
            new Pair<String, FeatureScope>("smb_viewer_dm_send_count", FeatureScope.ROOM),
            new Pair<String, FeatureScope>("smb_viewer_dm_send_count_app_session", FeatureScope.APP),
            new Pair<String, FeatureScope>("smb_anchor_dm_received_count", FeatureScope.ANCHOR),
            new Pair<String, FeatureScope>("smb_viewer_form_send_count", FeatureScope.ROOM),
            new Pair<String, FeatureScope>("smb_viewer_form_send_count_app_session", FeatureScope.APP),
            new Pair<String, FeatureScope>("smb_anchor_form_received_count", FeatureScope.ANCHOR),
            new Pair<String, FeatureScope>("smb_viewer_course_video_count", FeatureScope.ROOM),
            new Pair<String, FeatureScope>("smb_viewer_course_payment_status", FeatureScope.ROOM),
            new Pair<String, FeatureScope>("smb_viewer_service_bio_course_count", FeatureScope.ROOM),
            new Pair<String, FeatureScope>("smb_viewer_course_stay_duration", FeatureScope.ROOM),
            new Pair<String, FeatureScope>("smb_viewer_course_scroll_depth", FeatureScope.ROOM),
            new Pair<String, FeatureScope>("smb_viewer_course_unpaid_video_click_count", FeatureScope.ROOM),
            new Pair<String, FeatureScope>("smb_viewer_course_paid_video_click_count_live", FeatureScope.ROOM),
            new Pair<String, FeatureScope>("smb_go_live_service_plus_entrance_show", FeatureScope.ANCHOR),
            new Pair<String, FeatureScope>("smb_go_live_service_plus_click_count_app_session", FeatureScope.APP),
            new Pair<String, FeatureScope>("smb_viewer_service_plus_entrance_show", FeatureScope.ROOM),
            new Pair<String, FeatureScope>("smb_anchor_service_plus_entrance_show", FeatureScope.ANCHOR),
            new Pair<String, FeatureScope>("smb_anchor_service_plus_entrance_click_count", FeatureScope.ANCHOR),
            new Pair<String, FeatureScope>("smb_viewer_service_plus_click_count_app_session", FeatureScope.APP),
            new Pair<String, FeatureScope>("smb_viewer_service_plus_click_count", FeatureScope.ROOM),
            new Pair<String, FeatureScope>("smb_viewer_service_bio_course_click_count_live_session", FeatureScope.LIVE),
            new Pair<String, FeatureScope>("smb_viewer_service_bio_open_count_live_session", FeatureScope.LIVE),
            new Pair<String, FeatureScope>("smb_viewer_service_bio_dm_click_count_live_session", FeatureScope.LIVE),
            new Pair<String, FeatureScope>("smb_viewer_service_bio_form_click_count_live_session", FeatureScope.LIVE),
            new Pair<String, FeatureScope>("smb_viewer_service_bio_email_click_count_live_session", FeatureScope.LIVE),
            new Pair<String, FeatureScope>("smb_viewer_service_bio_phone_click_count_live_session", FeatureScope.LIVE)
        };
        // Builds one FeatureConfig2 per pair and stores it under its key, so the map ends with one
        // entry per distinct key.
        Iterator iterator = CollectionsKt.listOf(pairArray).iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Pair pairA = (Pair) next;
            String key = (String) pairA.getFirst();
            FeatureScope scope = (FeatureScope) pairA.getSecond();
            FeatureConfig2 value = new FeatureConfig2(key, scope);
            map.put(key, value);
        }
        // Assigned after the loop, so the field holds the full table once class initialization
        // ends.
        features = map;
    }

    /**
     * Unchecked generic read: the value is cast to whatever T the caller expects, so a type
     * mismatch shows up as ClassCastException where the caller uses it.
     */
    public static final <T> T getFeature(String key) {
        FeatureConfig2 featureConfig = features.get(key);
        // Unregistered keys return null without touching the decision service.
        if (featureConfig == null) {
            return null;
        }
        ILiveDecisionService decisionService = ServiceLocator26.get(ILiveDecisionService.class);
        // The decision service object must also implement FeatureValueReader2, or this cast throws
        // ClassCastException.
        FeatureValueReader2 valueReader = (FeatureValueReader2) decisionService;
        String namespace = featureConfig.namespace;
        // Passed as the fallback; incrementFeature compares the result with this same string to
        // spot an absent value.
        String defaultValue = "default";
        Object value = valueReader.getFeatureValue(key, namespace, defaultValue);
        return (T) value;
    }

    public static final void putFeature(String key, Object value) {
        FeatureConfig2 featureConfig = features.get(key);
        // Unknown key: logs the key and returns, so nothing is dispatched.
        if (featureConfig == null) {
            StringBuilder sb1 = StringBuilderUtils.newBuilder();
            StringBuilder sb2 = sb1.append("no feature config is registered, ");
            StringBuilderUtils.log(sb2.append(key));
            Map<String, Object> params = CommonParams6.config;
            return;
        }
        StringBuilder sb3 = StringBuilderUtils.newBuilder();
        StringBuilder sb4 = sb3.append("setFeature: key=")
                .append(key)
                .append(" value=")
                .append(value)
                .append(" type = ");
        FeatureScope scope = featureConfig.scope;
        StringBuilderUtils.log(sb4.append(scope));
        Map<String, Object> params = CommonParams6.config;
        // Dispatch uses the config's own scope, key, namespace and persist flag, so the registered
        // scope decides where the value is stored.
        ILiveDecisionService decisionService = ServiceLocator26.get(ILiveDecisionService.class);
        FeatureScope scope2 = featureConfig.scope;
        String featureKey = featureConfig.key;
        String namespace = featureConfig.namespace;
        boolean persist = featureConfig.persist;
        decisionService.dispatchDecisionEvent(scope2, featureKey, value, namespace, persist);
        // Reads the same key back right after dispatch and logs it, so the log shows what the
        // service reports after the write.
        ILiveDecisionService decisionService2 = ServiceLocator26.get(ILiveDecisionService.class);
        FeatureValueReader2 valueReader = (FeatureValueReader2) decisionService2;
        String namespace2 = featureConfig.namespace;
        Object fetched = valueReader.getFeatureValue(key, namespace2, "default");
        StringBuilder sb5 = StringBuilderUtils.newBuilder();
        StringBuilder sb6 = sb5.append("getFeature: key=");
        StringBuilder sb7 = sb6.append(key);
        StringBuilderUtils.log(sb7.append(", getFeatureValue=")
                .append(fetched));
    }

    /**
     * For an unregistered key getFeature returns null, the sum starts from 0, and putFeature then
     * only logs the missing config.
     */
    public final void incrementFeature(int delta, String key) {
        Object raw = getFeature(key);
        // Anything other than the fallback string must be an Integer here.
        Integer current = "default".equals(raw) ? null : (Integer) raw;
        // A missing value, read back as "default", counts as 0: absent plus 1 stores 1, and 4 plus 1 stores 5. A
        // non-Integer value throws ClassCastException, and Integer.MAX_VALUE plus 1 wraps
        // negative.
        int safe = (current != null ? current : 0) + delta;
        putFeature(key, safe);
    }
}
