/*
 * A JSONObject subclass that adds nothing; MetaUpdateNotifier sends one in place of null params.
 */
package app.ui;

import org.json.JSONObject;

public final class EmptyJsonObject extends JSONObject {
}
