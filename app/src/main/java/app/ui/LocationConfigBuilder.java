/*
 * Fills two caller-supplied JSON objects with a fixed location configuration table. configIdList
 * maps numeric string keys to JSON arrays of config ids. configIdMap maps each config id to JSON
 * text whose type is entryVerify (an allowList of method names), config (a configuration object)
 * or placeholder. Every id placed in a list has an entry in the map, so a key resolves in two
 * lookups. JSONObject.put replaces any value already stored under the same key.
 */
package app.ui;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocationConfigBuilder {

    public static void fillConfig(JSONObject configIdList, JSONObject configIdMap) throws JSONException {
        // Key 4 is the only list holding config_5, whose allow list has a single name.
        JSONArray infoLl = new JSONArray();
        infoLl.put("config_5");
        configIdList.put("4", infoLl);
        // Keys 12 and 13 pair a configuration with the config_15 allow list, and keys 14 to 18
        // pair one with config_16; array order follows the put calls, so the allow list sits
        // second here.
        JSONArray infoLl2 = new JSONArray();
        infoLl2.put("config_18");
        infoLl2.put("config_15");
        configIdList.put("12", infoLl2);
        JSONArray infoLl3 = new JSONArray();
        infoLl3.put("config_19");
        infoLl3.put("config_15");
        configIdList.put("13", infoLl3);
        JSONArray infoLl4 = new JSONArray();
        infoLl4.put("config_20");
        infoLl4.put("config_16");
        configIdList.put("14", infoLl4);
        JSONArray infoLl5 = new JSONArray();
        infoLl5.put("config_21");
        infoLl5.put("config_16");
        configIdList.put("15", infoLl5);
        JSONArray infoLl6 = new JSONArray();
        infoLl6.put("config_22");
        infoLl6.put("config_16");
        configIdList.put("16", infoLl6);
        JSONArray infoLl7 = new JSONArray();
        infoLl7.put("config_23");
        infoLl7.put("config_16");
        configIdList.put("17", infoLl7);
        JSONArray infoLl8 = new JSONArray();
        infoLl8.put("config_24");
        infoLl8.put("config_16");
        configIdList.put("18", infoLl8);
        JSONArray infoLl9 = new JSONArray();
        // For key 19 the order is reversed, with config_16 first, as for keys 25, 26, 29 and 35;
        // key 30 likewise puts config_15 first.
        infoLl9.put("config_16");
        infoLl9.put("config_25");
        configIdList.put("19", infoLl9);
        JSONArray infoLl10 = new JSONArray();
        // Key 20 combines config_17, the only configuration with upload and h3 grid settings, with
        // config_26, an allow list naming only init.
        infoLl10.put("config_17");
        infoLl10.put("config_26");
        configIdList.put("20", infoLl10);
        JSONArray infoLl11 = new JSONArray();
        // Keys 21, 32 and 36 all point to the same placeholder entry, config_27, whose params
        // object is empty.
        infoLl11.put("config_27");
        configIdList.put("21", infoLl11);
        JSONArray infoLl12 = new JSONArray();
        infoLl12.put("config_16");
        infoLl12.put("config_31");
        configIdList.put("25", infoLl12);
        JSONArray infoLl13 = new JSONArray();
        infoLl13.put("config_16");
        infoLl13.put("config_32");
        configIdList.put("26", infoLl13);
        JSONArray infoLl14 = new JSONArray();
        infoLl14.put("config_16");
        infoLl14.put("config_34");
        configIdList.put("29", infoLl14);
        JSONArray infoLl15 = new JSONArray();
        infoLl15.put("config_15");
        infoLl15.put("config_35");
        configIdList.put("30", infoLl15);
        JSONArray infoLl16 = new JSONArray();
        infoLl16.put("config_27");
        configIdList.put("32", infoLl16);
        JSONArray infoLl17 = new JSONArray();
        infoLl17.put("config_16");
        infoLl17.put("config_39");
        configIdList.put("35", infoLl17);
        JSONArray infoLl18 = new JSONArray();
        infoLl18.put("config_27");
        configIdList.put("36", infoLl18);
        JSONArray infoLl19 = new JSONArray();
        // Keys 71 to 73 each hold a single configuration id and no allow list.
        infoLl19.put("config_81");
        configIdList.put("71", infoLl19);
        JSONArray infoLl20 = new JSONArray();
        infoLl20.put("config_82");
        configIdList.put("72", infoLl20);
        JSONArray infoLl21 = new JSONArray();
        infoLl21.put("config_83");
        configIdList.put("73", infoLl21);

        // Values are stored as JSON text rather than nested JSONObject instances, so each must be
        // parsed before its fields are read.
        configIdMap.put("config_15","{\"params\":{\"allowList\":[\"getLastKnowLocation\",\"location_getLastKnownLocation\"]},\"type\":\"entryVerify\"}");
        // config_16 lists six method names, against two in config_15.
        configIdMap.put("config_16","{\"params\":{\"allowList\":[\"getLocationCert\",\"getLocation\",\"getLastKnownLocation\",\"requestSingleUpdate\",\"location_getLastKnownLocation\",\"location_requestSingleUpdate\"]},\"type\":\"entryVerify\"}");
        configIdMap.put("config_17","{\"params\":{\"configuration\":{\"allow_fetch_config_at_start\":true,\"chinese_channel\":false,\"enable_h3\":1,\"enable_traceroute\":true,\"h3_distance\":1,\"h3_resolution\":7,\"is_upload\":true,\"is_upload_location\":true,\"latlng_precision\":2,\"location_ropa_encrypt\":true,\"overseas_upload_interval\":86400,\"report_at_start\":false,\"report_gps\":true,\"upload_max_count\":1}},\"type\":\"config\"}");
        // config_18, config_19 and config_35 spell the level key as accuracyLevel, while the other
        // configurations use accuracy_level; config_19 differs from config_18 only in its level, 3
        // against 4.
        configIdMap.put("config_18","{\"params\":{\"configuration\":{\"accuracyLevel\":4,\"enable_h3\":false,\"location_mode\":2}},\"type\":\"config\"}");
        configIdMap.put("config_19","{\"params\":{\"configuration\":{\"accuracyLevel\":3,\"enable_h3\":false,\"location_mode\":2}},\"type\":\"config\"}");
        // The accuracy_level configurations are variants of config_20: config_21 lowers
        // accuracy_level to 3, config_23 sets cache_time to 3600000, config_24 sets geocode_mode
        // to 0, and config_22 combines level 3 with cache_time 3600000.
        configIdMap.put("config_20","{\"params\":{\"configuration\":{\"accuracy_level\":4,\"cache_time\":0,\"enable_h3\":false,\"geocode_mode\":1,\"locate_type\":0,\"location_mode\":2,\"time_out\":30000}},\"type\":\"config\"}");
        configIdMap.put("config_21","{\"params\":{\"configuration\":{\"accuracy_level\":3,\"cache_time\":0,\"enable_h3\":false,\"geocode_mode\":1,\"locate_type\":0,\"location_mode\":2,\"time_out\":30000}},\"type\":\"config\"}");
        configIdMap.put("config_22","{\"params\":{\"configuration\":{\"accuracy_level\":3,\"cache_time\":3600000,\"enable_h3\":false,\"geocode_mode\":1,\"locate_type\":0,\"location_mode\":2,\"time_out\":30000}},\"type\":\"config\"}");
        configIdMap.put("config_23","{\"params\":{\"configuration\":{\"accuracy_level\":4,\"cache_time\":3600000,\"enable_h3\":false,\"geocode_mode\":1,\"locate_type\":0,\"location_mode\":2,\"time_out\":30000}},\"type\":\"config\"}");
        configIdMap.put("config_24","{\"params\":{\"configuration\":{\"accuracy_level\":4,\"cache_time\":0,\"enable_h3\":false,\"geocode_mode\":0,\"locate_type\":0,\"location_mode\":2,\"time_out\":30000}},\"type\":\"config\"}");
        // config_25 combines the changes of config_23 and config_24, and config_34 below is
        // config_25 plus need_unshifted_latlng.
        configIdMap.put("config_25","{\"params\":{\"configuration\":{\"accuracy_level\":4,\"cache_time\":3600000,\"enable_h3\":false,\"geocode_mode\":0,\"locate_type\":0,\"location_mode\":2,\"time_out\":30000}},\"type\":\"config\"}");
        configIdMap.put("config_26","{\"params\":{\"allowList\":[\"init\"]},\"type\":\"entryVerify\"}");
        configIdMap.put("config_27","{\"params\":{\"placeholder\":{}},\"type\":\"placeholder\"}");
        // config_31 turns on enable_h3 and sets location_mode to 0 on top of config_20; config_32
        // adds cache_time 3600000 to that.
        configIdMap.put("config_31","{\"params\":{\"configuration\":{\"accuracy_level\":4,\"cache_time\":0,\"enable_h3\":true,\"geocode_mode\":1,\"locate_type\":0,\"location_mode\":0,\"time_out\":30000}},\"type\":\"config\"}");
        configIdMap.put("config_32","{\"params\":{\"configuration\":{\"accuracy_level\":4,\"cache_time\":3600000,\"enable_h3\":true,\"geocode_mode\":1,\"locate_type\":0,\"location_mode\":0,\"time_out\":30000}},\"type\":\"config\"}");
        configIdMap.put("config_34","{\"params\":{\"configuration\":{\"accuracy_level\":4,\"cache_time\":3600000,\"enable_h3\":false,\"geocode_mode\":0,\"locate_type\":0,\"location_mode\":2,\"need_unshifted_latlng\":true,\"time_out\":30000}},\"type\":\"config\"}");
        // config_35 is config_18 with need_unshifted_latlng added.
        configIdMap.put("config_35","{\"params\":{\"configuration\":{\"accuracyLevel\":4,\"enable_h3\":false,\"location_mode\":2,\"need_unshifted_latlng\":true}},\"type\":\"config\"}");
        // config_39 matches config_20 except for time_out, 10000 instead of 30000.
        configIdMap.put("config_39","{\"params\":{\"configuration\":{\"accuracy_level\":4,\"cache_time\":0,\"enable_h3\":false,\"geocode_mode\":1,\"locate_type\":0,\"location_mode\":2,\"time_out\":10000}},\"type\":\"config\"}");
        configIdMap.put("config_5","{\"params\":{\"allowList\":[\"Decrypt\"]},\"type\":\"entryVerify\"}");
        // config_81 to config_83 leave out enable_h3 entirely and differ from one another only in
        // cache_time: 300000, 600000 and 900000.
        configIdMap.put("config_81","{\"params\":{\"configuration\":{\"accuracy_level\":4,\"cache_time\":300000,\"geocode_mode\":0,\"locate_type\":0,\"location_mode\":2,\"time_out\":10000}},\"type\":\"config\"}");
        configIdMap.put("config_82","{\"params\":{\"configuration\":{\"accuracy_level\":4,\"cache_time\":600000,\"geocode_mode\":0,\"locate_type\":0,\"location_mode\":2,\"time_out\":10000}},\"type\":\"config\"}");
        configIdMap.put("config_83","{\"params\":{\"configuration\":{\"accuracy_level\":4,\"cache_time\":900000,\"geocode_mode\":0,\"locate_type\":0,\"location_mode\":2,\"time_out\":10000}},\"type\":\"config\"}");
    }
}
