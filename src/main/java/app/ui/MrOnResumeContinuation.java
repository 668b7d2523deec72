/*
 * Coroutine body run when the message-request push guide handler resumes. It sets a batch of IM
 * push switches, then either shows the turn-on guide or shows an error. create builds a fresh copy
 * with the same captured flag, handler and context, and invoke runs that copy's invokeSuspend with
 * Unit. The switch update also receives a PushSwitchCallback2 built from those same three values,
 * so the callback and this body decide on the same inputs.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils;
import com.ss.android.ugc.aweme.setting.serverpush.model.BatchUpdatePushSwitchesResp;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.notice.handler.MRGuideOpenPushPermissionHandler$onResume$1", f = "MRGuideOpenPushPermissionHandler.kt", l = {}, m = "invokeSuspend")
public final class MrOnResumeContinuation extends SuspendLambdaBase implements Function2 {
   public final boolean pushEnabled;
   public final MRGuideOpenPushPermissionHandler handler;
   public final Context context;

   public MrOnResumeContinuation(boolean pushEnabled, MRGuideOpenPushPermissionHandler handler, Context context, CoroutineContinuation<? super MrOnResumeContinuation> continuation) {
      super(2, (CoroutineContinuation)continuation);
      this.pushEnabled = pushEnabled;
      this.handler = handler;
      this.context = context;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
      return (CoroutineContinuation)(new MrOnResumeContinuation(this.pushEnabled, this.handler, this.context, (CoroutineContinuation)continuation));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((MrOnResumeContinuation)this.create(value, (CoroutineContinuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MRGuideOpenPushPermissionHandler@c83f.onResume$1");
      CoroutineMarkers.suspendedMarker();
      ResultUtils.checkResult(result);
      // The string lists key,value pairs: im_push and im_msg_req_push are set to 1 and
      // im_push_select to 0. The response's updatedSwitches are read below only when push was not
      // already enabled.
      BatchUpdatePushSwitchesResp it = DmSettingsHost.settings.batchSetPushSettingItems("im_push,1,im_push_select,0,im_msg_req_push,1", true, new PushSwitchCallback2(this.pushEnabled, this.handler, this.context));
      // When pushEnabled is true the guide is shown without looking at the response.
      if (this.pushEnabled) {
         MRGuideOpenPushPermissionHandler.showTurnOnGuide(this.context);
      } else {
         Map<String, Integer> updatedSwitches = it.updatedSwitches;
         // If the updated switches still leave push off, an error is shown when an error utility
         // exists and the guide is skipped. The early return still ends the trace so that begin
         // and end stay paired.
         boolean switchesEnabled = MRGuideOpenPushPermissionHandler.isPushEnabledFor(this.context, updatedSwitches);
         if (!switchesEnabled) {
            IIMErrorUtils errorUtils = IMErrorUtilsProvider.get();
            if (errorUtils != null) {
               errorUtils.showError(this.context);
            }
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("MRGuideOpenPushPermissionHandler@c83f.onResume$1");
            return unit;
         }

         MRGuideOpenPushPermissionHandler.showTurnOnGuide(this.context);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("MRGuideOpenPushPermissionHandler@c83f.onResume$1");
      return unit;
   }

}
