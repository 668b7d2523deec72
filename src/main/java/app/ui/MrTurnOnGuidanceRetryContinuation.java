/*
 * Coroutine body with the same behaviour as MrTurnOnGuidanceContinuation, differing only in its
 * trace label and debug metadata. It enables in-app IM push and in-app message-request push, then
 * sets the handler's inAppPushEnabled from the updated switches. create copies the captured
 * handler into a new instance, and invoke runs that copy's invokeSuspend with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.model.BatchUpdatePushSwitchesResp;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.notice.handler.MRGuideOpenPushPermissionHandler$tryShowMessageRequestPushTurnOnGuidance$2$onDismissAfterShown$2", f = "MRGuideOpenPushPermissionHandler.kt", l = {}, m = "invokeSuspend")
public final class MrTurnOnGuidanceRetryContinuation extends SuspendLambdaBase implements Function2 {
   public final MRGuideOpenPushPermissionHandler handler;

   public MrTurnOnGuidanceRetryContinuation(MRGuideOpenPushPermissionHandler handler, CoroutineContinuation<? super MrTurnOnGuidanceRetryContinuation> continuation) {
      super(2, (CoroutineContinuation)continuation);
      this.handler = handler;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
      return (CoroutineContinuation)(new MrTurnOnGuidanceRetryContinuation(this.handler, (CoroutineContinuation)continuation));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((MrTurnOnGuidanceRetryContinuation)this.create(value, (CoroutineContinuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The label opened here must match the one closed before returning, or the trace stays open.
      TraceLogger.begin("MRGuideOpenPushPermissionHandler@c83f.tryShowMessageRequestPushTurnOnGuidance$2$onDismissAfterShown$2");
      CoroutineMarkers.suspendedMarker();
      ResultUtils.checkResult(result);
      // No callback is supplied, so the handler's state depends only on the response's
      // updatedSwitches.
      BatchUpdatePushSwitchesResp it = DmSettingsHost.settings.batchSetPushSettingItems("in_app_im_push,1,in_app_im_msg_req_push,1", false, null);
      MRGuideOpenPushPermissionHandler mr = this.handler;
      Map<String, Integer> updatedSwitches = it.updatedSwitches;
      // Each run replaces the previous value, so a later dismissal can turn the flag off again.
      mr.inAppPushEnabled = MRGuideOpenPushPermissionHandler.isInAppPushEnabled(updatedSwitches);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("MRGuideOpenPushPermissionHandler@c83f.tryShowMessageRequestPushTurnOnGuidance$2$onDismissAfterShown$2");
      return unit;
   }
}
