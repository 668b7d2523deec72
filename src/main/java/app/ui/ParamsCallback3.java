/*
 * Callback receiving a string-keyed map of pre-check results once ready.
 */
package app.ui;

import java.util.Map;

public interface ParamsCallback3 {
    void onParamsReady(Map<String, IapSubPreCheckResult> map);
}
