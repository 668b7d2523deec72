/*
 * Picks the interceptors for an invitation and runs them one at a time. start chooses the list
 * from the setting and invitation type. proceed calls a single interceptor and hands it an
 * InterceptorContinuation that calls proceed again at the next index. A step can therefore finish
 * later, such as after a dialog tap. start takes onDenied before onAllowed, while proceed takes
 * them in the reverse order.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.InvitationInterceptorSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 邀请拦截器链。
 *
 * 依次执行拦截器；某个拦截器放行时继续下一个，拒绝时调用 onDenied，
 * 全部放行（或没有拦截器）时调用 onAllowed。
 */
public final class InvitationInterceptorChain {

  public static final int START_INDEX = 0;

  public static void start(
      Context context,
      LifecycleOwner lifecycleOwner,
      DataChannel channel,
      InviteType3 invitationType,
      Function0<Unit> onDenied,
      Function0<Unit> onAllowed) {
    // With the setting off this empty list stays, so proceed calls onAllowed at once.
    List interceptors = (List) EmptyList2.INSTANCE;
    InvitationInterceptorSetting instance = InvitationInterceptorSetting.INSTANCE;
    if (instance.enabled()) {
      // SingletonOptionBase types get the confirm dialog before the viewer-wishes check; every
      // other type gets the viewer-wishes interceptor alone.
      if (invitationType instanceof SingletonOptionBase) {
        boolean isHostCohost;
        // isHostCohost is true unless invitationType is SingletonOptionC, and it selects the host
        // texts in InviteConfirmInterceptor.
        if (!ListUtils17.contains((List) Collections.singletonList(SingletonOptionC.INSTANCE),
            invitationType)) {
          isHostCohost = true;
        } else {
          isHostCohost = false;
        }
        interceptors = ListUtils16.listOf(new Interceptor3[] {
            new InviteConfirmInterceptor(isHostCohost),
            new ViewerWishesInterceptor(invitationType),
        });
      } else {
        interceptors = (List) Collections.singletonList(new ViewerWishesInterceptor(invitationType));
      }
    }
    proceed(context, lifecycleOwner, channel, onAllowed, onDenied, interceptors, 0);
  }

  /**
   * 执行第 index 个拦截器；越界时调用 onAllowed。
   */
  public static void proceed(
      Context context,
      LifecycleOwner lifecycleOwner,
      DataChannel channel,
      Function0<Unit> onAllowed,
      Function0<Unit> onDenied,
      List interceptors,
      int index) {
    // An index at or past the size, e.g. 2 on a two-item list, means each interceptor allowed, so
    // onAllowed runs.
    if (!interceptors.isEmpty() && index < interceptors.size()) {
      Interceptor3 interceptor = (Interceptor3) ListProtector.get(interceptors, index);
      interceptor.intercept(
          context, lifecycleOwner, channel, new InterceptorContinuation(context, lifecycleOwner, channel, onAllowed, onDenied, interceptors, index));
    } else {
      onAllowed.invoke();
    }
  }
}
