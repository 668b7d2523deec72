/*
 * Holds a fixed set of default player experiment values: string-valued settings in three maps and
 * typed option items in a list. The constructor fills the maps with literal values, parses one
 * JSON payload, and then freezes the option items into an unmodifiable list. INSTANCE holds the
 * shared copy built at class load. The maps stay mutable HashMaps, so a change made through
 * INSTANCE is seen by every other reader of it.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

// Default player experiment settings: three string maps for the
// session, player and media settings, plus an unmodifiable list
// of numeric option items.
public final class PlayerExperimentDefaults {

    /**
     * Built when the class is initialised, so the JSON parse in the constructor runs then; a
     * RuntimeException from it surfaces as an ExceptionInInitializerError.
     */
    public static final PlayerExperimentDefaults INSTANCE =
            new PlayerExperimentDefaults();

    /**
     * Session-level values; every value is text, so booleans and numbers are stored as strings
     * such as "true" or "1".
     */
    public final HashMap<String, String> sessionSettings = new HashMap<>();

    /**
     * Player-level values, also stored as text for the reader to parse.
     */
    public final HashMap<String, String> playerSettings = new HashMap<>();

    /**
     * Media-level values; one entry holds a whole JSON object as a single unparsed string.
     */
    public final HashMap<String, String> mediaSettings = new HashMap<>();

    /**
     * Starts as an empty mutable list and is replaced by an unmodifiable one at the end of the
     * constructor; the field is not final, so it can still be reassigned.
     */
    public List<ExperimentConfigItem> experimentItems = new ArrayList<>();

    /**
     * The maps and the items are filled independently, but the JSON object must be parsed before
     * the item array that refers to it.
     */
    public PlayerExperimentDefaults() {
        // Each key is put once; putting a key again would silently replace the earlier value,
        // because HashMap keeps the last one.
        sessionSettings.put("executor_thread_pool_capacity", "1");
        sessionSettings.put("enable_report_service_v2", "true");
        sessionSettings.put("remove_redundant_parameters", "true");
        sessionSettings.put("enable_events_converge", "true");
        sessionSettings.put("enable_anti_lost_write_last", "true");
        sessionSettings.put("disable_unlimited_request_response", "true");
        sessionSettings.put("enable_merge_oneplay", "true");
        sessionSettings.put("should_use_play_session_id_v2", "true");
        // The only session entry set to "false"; the others here are "true", apart from the thread
        // pool capacity.
        sessionSettings.put("enable_merge_same_playsessionevents", "false");
        sessionSettings.put("enable_merge_oneplay_upload_null_session", "true");
        sessionSettings.put("re_create_session_if_last_not_from_prerender", "true");
        sessionSettings.put("report_last_oneplay", "true");

        playerSettings.put("enable_precise_async_init", "true");
        playerSettings.put("player_session_manager_clean_current_enable", "true");
        // Numeric options are stored as strings such as "1" and are parsed, if at all, by whoever
        // reads the map.
        playerSettings.put("player_option_gskey_bury_data_optimize_v2", "1");
        playerSettings.put("bury_data_simplify", "true");
        playerSettings.put("player_option_int_optimize_ex_log", "1");
        playerSettings.put("enable_model_cache", "true");

        mediaSettings.put("enable_set_audio_device_type", "true");
        mediaSettings.put("audio_effect_type", "7");
        // The JSON text is built by concatenation and kept as a plain string, so a typo in it does
        // not fail here, only where it is later parsed.
        mediaSettings.put("audio_effect_type_config_json",
                "{\"content_type\": 0,"
                        + "\"env_type\": 0,"
                        + "\"large_spl_target_LU\": -16,"
                        + "\"limiter_peak\": -1,"
                        + "\"max_block_size\": 2048,"
                        + "\"max_peak\": 2.8,"
                        + "\"medium_spl_target_LU\": -14,"
                        + "\"norm_peak\": 0,"
                        + "\"small_spl_target_LU\": -12,"
                        + "\"user_preference\": 0}");
        mediaSettings.put("enable_prepare_io", "true");
        mediaSettings.put("initial_save_url", "true");
        mediaSettings.put("golden_video_cache_limit_MB", "100");
        mediaSettings.put("fix_cold_playing_media_miss", "100");

        // JSON value of option 60005.
        final JSONObject voiceEnhance;
        // The literal is fixed, so the JSONException branch is reached only if this text is edited
        // into invalid JSON.
        try {
            voiceEnhance = new JSONObject(
                    "{\"voice_enhance\":[10017,10019,10092,10096],"
                            + "\"quality\":[10001,10003,10080,10035,10036,10033,10011,"
                            + "10020,10021,10044,10050,10037,10027,10090,10074,10087,10082]}");
        } catch (JSONException e) {
            // Wrapping the checked JSONException lets the constructor avoid declaring it; no
            // instance is created when this throws.
            throw new RuntimeException(e);
        }

        // Each item takes an integer key and three further values. Most entries share 1 and 3 in
        // the middle slots, while the 60005 entry uses 5 and passes the parsed JSONObject instead
        // of an int.
        ExperimentConfigItem[] items = new ExperimentConfigItem[] {
                new ExperimentConfigItem(1801, 1, 1, 5),
                new ExperimentConfigItem(1802, 1, 1, 20),
                new ExperimentConfigItem(1803, 1, 1, 1),
                new ExperimentConfigItem(1806, 1, 1, 3),
                new ExperimentConfigItem(42112, 1, 3, 1),
                new ExperimentConfigItem(43301, 1, 3, 1),
                new ExperimentConfigItem(43303, 1, 3, 1),
                new ExperimentConfigItem(43304, 1, 3, 1),
                new ExperimentConfigItem(42721, 1, 3, 1),
                new ExperimentConfigItem(42703, 1, 3, 500),
                new ExperimentConfigItem(42126, 1, 3, 1),
                new ExperimentConfigItem(43308, 1, 3, 20),
                new ExperimentConfigItem(43314, 1, 3, 1),
                new ExperimentConfigItem(42131, 1, 3, 1),
                new ExperimentConfigItem(43321, 1, 3, 11),
                new ExperimentConfigItem(42700, 1, 3, 1),
                new ExperimentConfigItem(42702, 1, 3, 1),
                new ExperimentConfigItem(42911, 1, 3, 1),
                new ExperimentConfigItem(42902, 1, 3, -1),
                new ExperimentConfigItem(42903, 1, 3, 1),
                new ExperimentConfigItem(42904, 1, 3, 140),
                new ExperimentConfigItem(42905, 1, 3, 10000),
                new ExperimentConfigItem(42906, 1, 3, 15000),
                new ExperimentConfigItem(42907, 1, 3, 3),
                new ExperimentConfigItem(42908, 1, 3, 25),
                new ExperimentConfigItem(42909, 1, 3, 1),
                new ExperimentConfigItem(42910, 1, 3, 1),
                new ExperimentConfigItem(42912, 1, 3, 1),
                new ExperimentConfigItem(42913, 1, 3, 1),
                new ExperimentConfigItem(42935, 1, 3, 1),
                new ExperimentConfigItem(42962, 1, 3, 1),
                new ExperimentConfigItem(42327, 1, 3, 3),
                new ExperimentConfigItem(42947, 1, 3, -1),
                new ExperimentConfigItem(581, 1, 3, 1),
                new ExperimentConfigItem(42411, 1, 3, 3),
                new ExperimentConfigItem(42941, 1, 3, 26),
                new ExperimentConfigItem(42942, 1, 3, 2),
                new ExperimentConfigItem(42943, 1, 3, 20),
                new ExperimentConfigItem(42944, 1, 3, 4),
                new ExperimentConfigItem(42413, 1, 3, 1),
                new ExperimentConfigItem(591, 1, 3, 1),
                new ExperimentConfigItem(4017, 1, 3, 1),
                new ExperimentConfigItem(4018, 1, 3, 1),
                new ExperimentConfigItem(42033, 1, 3, 1),
                new ExperimentConfigItem(42045, 1, 3, 1),
                new ExperimentConfigItem(42054, 1, 3, 1),
                new ExperimentConfigItem(42070, 1, 3, 10),
                new ExperimentConfigItem(42079, 1, 3, 10),
                new ExperimentConfigItem(1214, 1, 3, 1),
                new ExperimentConfigItem(483, 1, 3, 2),
                new ExperimentConfigItem(42932, 1, 3, 1),
                new ExperimentConfigItem(42933, 1, 3, 8),
                new ExperimentConfigItem(42925, 1, 3, 8),
                new ExperimentConfigItem(42945, 1, 3, -1),
                new ExperimentConfigItem(42957, 1, 3, 1),
                new ExperimentConfigItem(55005, 1, 1, 1),
                new ExperimentConfigItem(43200, 1, 3, 1),
                new ExperimentConfigItem(43201, 1, 3, 100),
                new ExperimentConfigItem(43202, 1, 3, 90),
                new ExperimentConfigItem(43203, 1, 3, 999),
                new ExperimentConfigItem(43019, 1, 3, 1),
                new ExperimentConfigItem(43000, 1, 3, 1),
                new ExperimentConfigItem(43208, 1, 3, 0),
                new ExperimentConfigItem(60003, 1, 1, 1),
                new ExperimentConfigItem(56007, 1, 1, 1),
                new ExperimentConfigItem(60005, 5, 1, voiceEnhance),
                new ExperimentConfigItem(329, 1, 3, 1),
                new ExperimentConfigItem(42043, 1, 3, 10000),
                new ExperimentConfigItem(42124, 1, 3, 1),
                new ExperimentConfigItem(42125, 1, 3, 15),
                new ExperimentConfigItem(42137, 1, 3, 1),
                new ExperimentConfigItem(42967, 1, 3, 1),
                new ExperimentConfigItem(43317, 1, 3, 1),
                new ExperimentConfigItem(43212, 1, 3, 1),
                new ExperimentConfigItem(42924, 1, 3, 1),
                new ExperimentConfigItem(585, 1, 3, 1),
                new ExperimentConfigItem(4023, 1, 3, 1),
                new ExperimentConfigItem(953, 1, 3, 1),
                new ExperimentConfigItem(994, 1, 3, 1),
                new ExperimentConfigItem(1123, 1, 3, 1),
                new ExperimentConfigItem(800, 1, 3, 1),
                new ExperimentConfigItem(1702, 1, 1, 1),
        };
        // Sized to the array length, so the copy needs no resizing.
        ArrayList<ExperimentConfigItem> list = new ArrayList<>(items.length);
        for (ExperimentConfigItem item : items) {
            // A null element in the array makes the constructor throw instead of reaching readers.
            list.add(Objects.requireNonNull(item));
        }
        // After this, add or set through experimentItems throws UnsupportedOperationException; the
        // backing list is local, so nothing else can change it.
        experimentItems = Collections.unmodifiableList(list);
    }
}
