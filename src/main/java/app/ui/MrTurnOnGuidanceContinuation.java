/*
 * Coroutine body run after a guidance popup is dismissed. It turns on in-app IM push and in-app
 * message-request push, then stores on the handler whether the updated switches report in-app push
 * as enabled. create copies the captured handler into a new instance, and invoke runs that copy's
 * invokeSuspend with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.model.BatchUpdatePushSwitchesResp;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.notice.handler.MRGuideOpenPushPermissionHandler$tryShowMessageRequestPushTurnOnGuidance$1$onDismissAfterShown$2", f = "MRGuideOpenPushPermissionHandler.kt", l = {}, m = "invokeSuspend")
public final class MrTurnOnGuidanceContinuation extends SuspendLambdaBase implements Function2 {
   public final MRGuideOpenPushPermissionHandler handler;

   public MrTurnOnGuidanceContinuation(MRGuideOpenPushPermissionHandler handler, CoroutineContinuation<? super MrTurnOnGuidanceContinuation> continuation) {
      super(2, (CoroutineContinuation)continuation);
      this.handler = handler;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
      return (CoroutineContinuation)(new MrTurnOnGuidanceContinuation(this.handler, (CoroutineContinuation)continuation));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((MrTurnOnGuidanceContinuation)this.create(value, (CoroutineContinuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Each begin needs the matching end with the same label, and the single return path below
      // always reaches it.
      TraceLogger.begin("MRGuideOpenPushPermissionHandler@c83f.tryShowMessageRequestPushTurnOnGuidance$1$onDismissAfterShown$2");
      CoroutineMarkers.suspendedMarker();
      ResultUtils.checkResult(result);
      // No callback is passed, so the response's updatedSwitches are the only result this body
      // reads.
      BatchUpdatePushSwitchesResp it = DmSettingsHost.settings.batchSetPushSettingItems("in_app_im_push,1,in_app_im_msg_req_push,1", false, null);
      MRGuideOpenPushPermissionHandler smr = this.handler;
      Map<String, Integer> updatedSwitches = it.updatedSwitches;
      // The flag is overwritten on every run, so it reflects the latest response, not an
      // accumulation of earlier ones.
      smr.inAppPushEnabled = MRGuideOpenPushPermissionHandler.isInAppPushEnabled(updatedSwitches);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("MRGuideOpenPushPermissionHandler@c83f.tryShowMessageRequestPushTurnOnGuidance$1$onDismissAfterShown$2");
      return unit;
   }
}
