/*
 * Declares a final subtype of JSONObject that adds no members.
 */
package app.ui;

import org.json.JSONObject;

public final class AdJsonObject extends JSONObject {}
