/*
 * Builds a string-to-string table that maps each error and file-size data key to the same string.
 * Callers can read entries from it and add new ones.
 */
package app.ui;

import java.util.HashMap;

public final class ErrorKeyMap {
    public final HashMap<String, String> keyMap = new HashMap<String, String>();

    /**
     * The constructor seeds eight identity entries. A later put with an existing key replaces that
     * key's value.
     */
    public ErrorKeyMap() {
        put("pp_data_key_error_code", "pp_data_key_error_code");
        put("pp_data_key_error_msg", "pp_data_key_error_msg");
        put("pp_data_key_error_handler", "pp_data_key_error_handler");
        put("pp_data_key_error_extra", "pp_data_key_error_extra");
        put("pp_data_key_error_source", "pp_data_key_error_source");
        put("pp_data_key_original_file_size", "pp_data_key_original_file_size");
        put("pp_data_key_extract_file_size", "pp_data_key_extract_file_size");
        put("pp_data_key_download_file_size", "pp_data_key_download_file_size");
    }

    /**
     * Returns null for any key that was never put.
     */
    public final String lookup(String key) {
        return this.keyMap.get(key);
    }

    public final void put(String key, String value) {
        this.keyMap.put(key, value);
    }
}
