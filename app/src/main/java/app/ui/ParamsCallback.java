/*
 * A callback interface that receives a map of string parameters through onParams.
 */
package app.ui;

import java.util.Map;

public interface ParamsCallback {

    void onParams(Map<String, String> params);

}
