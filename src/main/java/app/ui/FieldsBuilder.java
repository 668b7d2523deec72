/*
 * A named producer of string fields for a BuildContext; building may throw JSONException.
 */
package app.ui;

import java.util.Map;

import org.json.JSONException;

public interface FieldsBuilder {
   Map<String, String> build(BuildContext context) throws JSONException;

   String getTag();
}
