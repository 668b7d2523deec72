/*
 * Shows the toast text carried by a coupon-list refresh message on the activity behind a live
 * widget. The widget and message are captured in the constructor. create copies them into a new
 * instance, keeping the widget-then-message argument order, and invoke runs that copy with Unit.
 * invokeSuspend reads the message's entity and shows entity.toastMsg through ToastBuilder only
 * when both the entity and the widget's activity exist.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.livesdk.model.message.ext.EcTaskRefreshCouponListEntity;
import com.bytedance.android.livesdk.model.message.ext.EcTaskRefreshCouponListMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.duringlive.slot.ECDuringLiveBroadcasterWidget$onMessage$2",
   f = "ECDuringLiveBroadcasterWidget.kt",
   l = {},
   m = "invokeSuspend"
)
public final class EcCouponRefreshToastTask extends SuspendLambda implements Function2 {
   public final IMessage message;
   public final DuringLiveWidget widget;

   public EcCouponRefreshToastTask(DuringLiveWidget widget, IMessage message, Continuation completion) {
      super(2, completion);
      this.message = message;
      this.widget = widget;
   }

   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      IMessage message = this.message;
      return (Continuation<Unit>)(Continuation)(new EcCouponRefreshToastTask(this.widget, message, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((EcCouponRefreshToastTask)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("ECDuringLiveBroadcasterWidget@b309.onMessage$2");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure($result);
      // The message is cast to EcTaskRefreshCouponListMessage, so any other IMessage type throws
      // ClassCastException here.
      EcTaskRefreshCouponListEntity entity = ((EcTaskRefreshCouponListMessage)this.message).entity;
      if(entity != null) {
         // ActivityUtils resolves an Activity from the widget's context; a null result skips the
         // toast.
         Activity activity = ActivityUtils.getActivity(this.widget.context);
         if(activity != null) {
            ToastBuilder toast = new ToastBuilder(activity);
            toast.setText(entity.toastMsg);
            toast.show();
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ECDuringLiveBroadcasterWidget@b309.onMessage$2");
      return unit;
   }
}
