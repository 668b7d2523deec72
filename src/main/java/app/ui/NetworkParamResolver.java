/*
 * Answers ConfigProvider4 lookups with the same rules as CommonParamResolver: network type and
 * clock difference when key and value type match, otherwise ParamCache.
 */
package app.ui;

import android.text.TextUtils;

public final class NetworkParamResolver implements ConfigProvider4 {

  @Override
  public Object resolveParam(Object param, String key) {
    if (TextUtils.equals( key, "network_type") && param instanceof String)
      return NetworkUtils.getNetworkType();
    if (TextUtils.equals( key, "time_diff_server_and_client") && param instanceof Long)
      return Clock.timeDiff;
    DeferredValue2 cacher = LazyHolder.INSTANCE;
    return ParamCache.getParam(key, param);
  }
}
