/*
 * Coroutine body that enables push notification settings through DmSettingsHost, launched off the
 * main thread by PushPreviewClickAction. create copies the key into a new instance bound to a
 * continuation, and invoke creates and runs one at once. invokeSuspend finishes in a single step
 * without suspending.
 */
package app.ui;

import coroutines.SuspendTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.push.DMPushInlineMsgProtocol$DMPushInlineMsgHandler$createActionClickHandler$1$onClickAction$1$callBack$1$1", f = "DMPushInlineMsgProtocol.kt", l = {}, m = "invokeSuspend")
public final class PushSettingsContinuation extends SuspendBlock implements Function2 {
   // Comma-separated setting keys to enable, such as "im_push_preview_v2" or
   // "im_push_preview_v2,dm_streaks_push".
   public final String key;

   public PushSettingsContinuation(String key, ContinuationHandle<? super PushSettingsContinuation> continuation) {
      super(2, (ContinuationHandle)continuation);
      this.key = key;
   }

   @Override
   public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> continuation) {
      return (ContinuationHandle)(new PushSettingsContinuation(this.key, (ContinuationHandle)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SuspendTask)(Object)this.create(scope, (ContinuationHandle)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("DMPushInlineMsgProtocol$DMPushInlineMsgHandler@7187.createActionClickHandler$1$onClickAction$1$callBack$1$1");
      CoroutineMarkers.getSuspended();
      // Rethrows if the coroutine was resumed with a failure, before any setting is touched.
      ResultChecks.throwOnFailure(result);

      try {
         // When DmPushNotifyChecker reports enabled, "im_push" is put first, giving for example
         // "im_push,im_push_preview_v2"; otherwise the key string is sent as is.
         DmSettingsHost.INSTANCE.batchSetPushSettingItems(DmPushNotifyChecker.isEnabled() ? CollectionUtils.joinToString(ListUtils.asList(new String[]{"im_push", this.key}), ",", null, null, null, 62) : this.key, 1, false, null, null);
      } catch (Exception e) {
         ErrorReporter.report(e);
         Unit unit = Unit.INSTANCE;
         TraceLogger.end("DMPushInlineMsgProtocol$DMPushInlineMsgHandler@7187.createActionClickHandler$1$onClickAction$1$callBack$1$1");
         return unit;
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("DMPushInlineMsgProtocol$DMPushInlineMsgHandler@7187.createActionClickHandler$1$onClickAction$1$callBack$1$1");
      return unit;
   }
}
