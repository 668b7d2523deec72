/*
 * Two objects match when ViewUtils2 turns them into equal comparable forms; a null other never
 * matches.
 */
package app.ui;

import org.json.JSONObject;

public final class BidComparator implements JsonComparator {
    @Override
    public final boolean compare(JSONObject other, JSONObject target) {
        return other != null && ViewUtils2.toComparable(target).equals(ViewUtils2.toComparable(other));
    }
}
