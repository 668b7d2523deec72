/*
 * Describes NearbyFeedState.preloadAndRefresh as a property reference through one shared instance;
 * get casts its receiver to NearbyFeedState and returns the field, throwing ClassCastException for
 * other types.
 */
package app.ui;

// Property reference to NearbyFeedState.preloadAndRefresh
public final class PreloadAndRefreshProperty extends PropertyReference {
 public static final PreloadAndRefreshProperty instance = new PreloadAndRefreshProperty();
 public PreloadAndRefreshProperty() {
  super(NearbyFeedState.class, "preloadAndRefresh",
    "getPreloadAndRefresh()Lcom/bytedance/assem/arch/extensions/Async;", 0);
 }

 @Override public final Object get(Object receiver) {
  return ((NearbyFeedState) receiver).preloadAndRefresh;
 }
}
