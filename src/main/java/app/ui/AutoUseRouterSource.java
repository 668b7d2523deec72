/*
 * Source that exposes router data, pass-through parameters and a route id.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;

public interface AutoUseRouterSource {
    AutoUseRouterData getData();
    PassThroughParams getPassThroughParams();
    String getRouteId();
}
