/*
 * Shared base for the interceptors. The constructor reads the host from the params and caches that
 * host's data channel and context in final fields for subclasses.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public abstract class BaseInterceptor<DATA> implements Interceptor<DATA> {
   public final ConsumeHost host;
   public final DataChannel dataChannel;
   public final Context context;

   public BaseInterceptor(InterceptorParams interceptorParams) {
      this.host = interceptorParams.host;
      this.dataChannel = this.host.getDataChannel();
      this.context = this.host.getContext();
   }
}
