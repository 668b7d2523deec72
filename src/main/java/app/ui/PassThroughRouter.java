/*
 * Router that applies PassThroughParams together with a string map and exposes its
 * AutoUseRouterCallback.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;

import java.util.Map;

public interface PassThroughRouter {
    void applyPassThroughParams(PassThroughParams params, Map<String, String> map);
    AutoUseRouterCallback getCallback();
}
