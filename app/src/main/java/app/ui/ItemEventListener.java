/*
 * Callback for one item event: a numeric code, a name, an enabled flag and untyped extras.
 */
package app.ui;

import java.util.Map;

public interface ItemEventListener {
    void onItemEvent(Integer code, String name, boolean enabled, Map extras);
}
