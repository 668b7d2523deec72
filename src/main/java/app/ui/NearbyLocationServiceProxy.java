/*
 * Forwards every ILocationOfflineService call unchanged to the implementation that ServiceManager
 * returns when the shared instance is built. The service is resolved once and kept in a final
 * field, so later registrations are not picked up. No method adds logic, caching or null handling
 * of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.ILocationOfflineService;
import com.ss.android.ugc.aweme.service.ILocationPrfService;

import java.util.List;

/**
 * ILocationOfflineService 的代理，所有调用委托给 ServiceManager 提供的实现。
 */
public final class NearbyLocationServiceProxy implements ILocationOfflineService {

 public static final NearbyLocationServiceProxy instance = new NearbyLocationServiceProxy();

 /**
  * Resolved while the static instance is constructed, so ServiceManager must supply this service
  * by the time the class is first used.
  */
 public final ILocationOfflineService service = ServiceManager.get().getService(ILocationOfflineService.class);

 @Override
 public final void init() {
  service.init();
 }

 @Override
 public final boolean isEnabled() {
  return service.isEnabled();
 }

 @Override
 public final void update(String amapKey, String geoKey) {
  service.update(amapKey, geoKey);
 }

 @Override
 public final boolean isSceneEnabled(String scene) {
  return service.isSceneEnabled(scene);
 }

 @Override
 public final void onFeedLoaded(List<? extends Aweme> list) {
  service.onFeedLoaded(list);
 }

 @Override
 public final ILocationPrfService getLocationPrfService() {
  return service.getLocationPrfService();
 }

 @Override
 public final void requestLocation(Object caller, String scene) {
  service.requestLocation(caller, scene);
 }

 @Override
 public final Boolean getSceneFlag(String scene) {
  return service.getSceneFlag(scene);
 }

 @Override
 public final void reset() {
  service.reset();
 }

 @Override
 public final void updateLocation(double lat, double lon) {
  service.updateLocation(lat, lon);
 }

 @Override
 public final boolean hasLocation() {
  return service.hasLocation();
 }

 @Override
 public final boolean isOfflineEnabled() {
  return service.isOfflineEnabled();
 }
}
