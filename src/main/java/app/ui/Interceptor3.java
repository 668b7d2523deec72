/*
 * One step of the invitation check chain; an implementation reports its verdict by invoking the
 * continuation with TRUE or FALSE, possibly later.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * 邀请拦截器；通过 continuation 回传是否放行。
 */
public interface Interceptor3 {
  void intercept(
      Context context,
      LifecycleOwner lifecycleOwner,
      DataChannel channel,
      InterceptorContinuation continuation);
}
