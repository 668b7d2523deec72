/*
 * Describes NearbyFeedState.loadMoreAsync as a property reference through one shared instance; get
 * casts its receiver to NearbyFeedState and reads the field directly.
 */
package app.ui;

// Property reference to NearbyFeedState.loadMoreAsync
public final class LoadMoreAsyncProperty extends PropertyReference {
 public static final LoadMoreAsyncProperty instance = new LoadMoreAsyncProperty();
 public LoadMoreAsyncProperty() {
  super(NearbyFeedState.class, "loadMoreAsync",
    "getLoadMoreAsync()Lcom/bytedance/assem/arch/extensions/Async;", 0);
 }

 @Override public final Object get(Object receiver) {
  return ((NearbyFeedState) receiver).loadMoreAsync;
 }
}
