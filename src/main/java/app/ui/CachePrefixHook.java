/*
 * Prefixes the tag of each BaseResponse it receives with a fixed marker and changes that response
 * in place. The shared INSTANCE holds no state.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

public final class CachePrefixHook<T> implements Consumer2 {
   public static final CachePrefixHook INSTANCE = new CachePrefixHook();

   @Override
   public final void accept(Object value) {
      TraceSection.begin("CoHostNetworkCacheObservable@4752.getCacheAndNetworkObservable$2");
      BaseResponse response = (BaseResponse)value;
      StringBuilder builder = StringBuilderUtils.newStringBuilder();
      builder.append("client_prefix_preload_network_hook_");
      builder.append(response.tag);
      // For tag "abc" this gives "client_prefix_preload_network_hook_abc". A null tag becomes the
      // marker followed by "null", and a second pass adds the prefix again.
      response.tag = StringBuilderUtils.toText(builder);
      TraceSection.end("CoHostNetworkCacheObservable@4752.getCacheAndNetworkObservable$2");
   }
}
