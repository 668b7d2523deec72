/*
 * Contract for turning an image request, JSON and two flags into a Pair.
 */
package app.ui;

import android.util.Pair;

import org.json.JSONObject;

public interface JsonPairParser {
    Pair parse(ImageRequest3 request, Object extra, JSONObject json, boolean flag, boolean otherFlag);
}
