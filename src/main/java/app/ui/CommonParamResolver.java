/*
 * Resolves a parameter by key: network type and the server-client clock difference are answered
 * directly when the passed value has the matching type; everything else goes to ParamCache.
 */
package app.ui;

import android.text.TextUtils;

public final class CommonParamResolver implements ParamResolver {

  @Override
  public Object resolveValue(Object param, String key) {
    // Both key and type must match: "network_type" with a Long value falls through to ParamCache.
    if (TextUtils.equals( key, "network_type") && param instanceof String)
      return NetworkUtils.getNetworkType();
    if (TextUtils.equals( key, "time_diff_server_and_client") && param instanceof Long)
      return Clock.timeDiff;
    DeferredValue2 cacher = LazyHolder.INSTANCE;
    return ParamCache.getParam(key, param);
  }
}
