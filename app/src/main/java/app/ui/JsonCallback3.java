/*
 * Callback interface whose single method receives a JSONObject result.
 */
package app.ui;

import org.json.JSONObject;

/**
 * JSON 结果回调接口
 */
public interface JsonCallback3 {

    void onResult(JSONObject json);
}
