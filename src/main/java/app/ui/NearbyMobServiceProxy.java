/*
 * Resolves an INearbyMobService once in the constructor and forwards each interface call to it
 * unchanged. A registered service is used when present. Otherwise the proxy uses a lazily created
 * NearbyMobServiceImpl kept in ServiceRegistry2 and shared with any other proxy instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.nearby.api.INearbyMobService;
import com.ss.android.ugc.nearby.service.NearbyMobServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * INearbyMobService 的代理，所有调用委托给注册的实现。
 */
public final class NearbyMobServiceProxy implements INearbyMobService {

 public static final NearbyMobServiceProxy instance = new NearbyMobServiceProxy();

 public final INearbyMobService service;

 public NearbyMobServiceProxy() {
  // A null result from this lookup selects the shared NearbyMobServiceImpl below.
  Object registered = ServiceRegistry2.getService(INearbyMobService.class, false);
  INearbyMobService resolved;
  if (registered != null) {
   resolved = (INearbyMobService) registered;
  } else {
   // 未注册实现时回退到懒加载的 NearbyMobServiceImpl 单例
   if (ServiceRegistry2.nearbyMobService == null) {
    // Re-checking inside the lock stops two threads that both saw null from each creating an impl.
    synchronized (INearbyMobService.class) {
     if (ServiceRegistry2.nearbyMobService == null) {
      ServiceRegistry2.nearbyMobService = new NearbyMobServiceImpl();
     }
    }
   }
   resolved = ServiceRegistry2.nearbyMobService;
  }
  service = resolved;
 }

 @Override
 public final void appendMobParams(String enterFrom, HashMap<String, String> params, Aweme aweme, boolean flag) {
  service.appendMobParams(enterFrom, params, aweme, flag);
 }

 @Override
 public final Long getInnerSessionId() {
  return service.getInnerSessionId();
 }

 @Override
 public final Map<String, String> getDiscoverParams(String enterFrom) {
  return service.getDiscoverParams(enterFrom);
 }

 @Override
 public final int getLocationType() {
  return service.getLocationType();
 }

 @Override
 public final void addNearbyTabParams(String enterFrom, Map<String, String> params) {
  service.addNearbyTabParams(enterFrom, params);
 }
}
