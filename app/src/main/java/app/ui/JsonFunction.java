/*
 * Callback contract that receives a JSON object plus an argument array and returns any object.
 */
package app.ui;

import org.json.JSONObject;

public interface JsonFunction {
    Object invoke(JSONObject jsonObject, Object[] args);
}
