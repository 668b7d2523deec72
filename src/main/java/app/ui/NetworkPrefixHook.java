/*
 * Adds a fixed marker to the front of the tag of every BaseResponse passed in, changing the
 * response itself. A value that is not a BaseResponse fails the cast.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

public final class NetworkPrefixHook<T> implements Consumer2 {
   public static final NetworkPrefixHook INSTANCE = new NetworkPrefixHook();

   @Override
   public final void accept(Object value) {
      TraceSection.begin("CoHostNetworkCacheObservable@4752.getCacheAndNetworkObservable$3");
      BaseResponse response = (BaseResponse)value;
      StringBuilder builder = StringBuilderUtils.newStringBuilder();
      builder.append("client_prefix_preload_network_hook_");
      builder.append(response.tag);
      // Tag "xyz" becomes "client_prefix_preload_network_hook_xyz". A null tag yields the marker
      // plus "null", and running the hook twice stacks the prefix.
      response.tag = StringBuilderUtils.toText(builder);
      TraceSection.end("CoHostNetworkCacheObservable@4752.getCacheAndNetworkObservable$3");
   }
}
