/*
 * Packs the whole chain state so an interceptor can answer later, for example from a dialog
 * button. InvitationInterceptorChain.proceed builds one instance per step, and invoking it
 * re-enters proceed at the following position.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 拦截器结果回调：放行时执行下一个拦截器，拒绝时调用 onDenied。
 */
public final class InterceptorContinuation extends LambdaBase implements Function1 {
  public final Context context;
  public final LifecycleOwner lifecycleOwner;
  public final DataChannel channel;
  public final Function0<Unit> onAllowed;
  public final Function0<Unit> onDenied;
  public final List<Interceptor3> interceptors;
  /**
   * Position of the interceptor holding this continuation; TRUE moves from index to index + 1,
   * e.g. 0 to 1.
   */
  public final int index;

  public InterceptorContinuation(Context context, LifecycleOwner lifecycleOwner,
      DataChannel channel, Function0<Unit> onAllowed, Function0<Unit> onDenied,
      List<? extends Interceptor3> interceptors, int index) {
    super(1);
    this.context = context;
    this.lifecycleOwner = lifecycleOwner;
    this.channel = channel;
    this.onAllowed = onAllowed;
    this.onDenied = onDenied;
    this.interceptors = (List<Interceptor3>) interceptors;
    this.index = index;
  }

  @Override
  public final Object invoke(Object obj) {
    // The argument must be a non-null Boolean; null would throw when unboxed on the next line.
    Boolean allow = (Boolean) obj;
    if (allow.booleanValue()) {
      InvitationInterceptorChain.proceed(
          context,
          lifecycleOwner,
          channel,
          onAllowed,
          onDenied,
          interceptors,
          index + 1);
    } else {
      onDenied.invoke();
    }
    // Function1 must return a value, so Unit stands for none.
    return Unit.INSTANCE;
  }
}
