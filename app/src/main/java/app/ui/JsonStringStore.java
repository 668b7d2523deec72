/*
 * Store of one string: it can read the string (which may throw JSONException), write it, and test
 * for a given value.
 */
package app.ui;

import org.json.JSONException;

public interface JsonStringStore {
    String getValue() throws JSONException;

    void setValue(String value);

    boolean contains(String value);
}
