/*
 * Suspend block that applies one push setting change: the enabled flag becomes 1 or 0 and goes
 * with the setting key first to setPushEnabled, then to a batch update. create copies the captured
 * key and flag into a new instance, and invoke runs that copy's body, which never suspends and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.ImNotificationViewModel$updatePushSettingItem$1",
   f = "MessageNotificationFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PushSettingItemUpdate extends SuspendLambda implements Function2 {
   // Final captured values; every copy made by create carries the same key and flag.
   public final boolean $isPushEnabled;
   public final String $settingKey;

   public PushSettingItemUpdate(String key, boolean $isPushEnabled, Continuation $completion) {
      super(2, $completion);
      this.$isPushEnabled = $isPushEnabled;
      this.$settingKey = key;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      boolean enabled = this.$isPushEnabled;
      return (Continuation<Unit>)(Continuation)(new PushSettingItemUpdate(this.$settingKey, enabled, completion));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((BaseContinuation)(Object)this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("ImNotificationViewModel@ce0b.updatePushSettingItem$1");
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure($result);
      int pushStatus = this.$isPushEnabled ? 1 : 0;
      UpdateSettingServiceDelegate.INSTANCE.setPushEnabled(pushStatus, this.$settingKey);
      // Same key and status as the call above; the trailing false and two nulls are fixed
      // arguments.
      DmSettingsHost.INSTANCE.batchSetPushSettingItems(this.$settingKey, pushStatus, false, null, null);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ImNotificationViewModel@ce0b.updatePushSettingItem$1");
      return unit;
   }
}
