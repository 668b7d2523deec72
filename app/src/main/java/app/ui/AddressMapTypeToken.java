/*
 * Captures Map<String, ? extends String> so Gson can deserialize JSON objects into string maps.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class AddressMapTypeToken extends TypeToken<Map<String, ? extends String>> {
    public AddressMapTypeToken() {
        super();
    }
}
