/*
 * Two-argument suspend function that adds one settings item to a group in a registry's view model
 * and returns Unit without suspending. Every input arrives through the constructor. invoke goes
 * through create, which copies the inputs into a new instance bound to the given continuation.
 * invokeSuspend then builds a SettingItemRegistration from the item id, the binder and both
 * actions, and passes it with the item id and the group id to addItemToGroup.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.bytedance.android.livesdk.broadcast.settingpage.SettingsRegistry$dynamicItem$3$register$1$1",
   f = "LiveHostSettingsConfigFactory.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RegisterSettingsItemContinuation extends SuspendLambda implements Function2 {
   // Used twice: as the registration's own id and as the id passed to addItemToGroup, so the two
   // always agree.
   public final int itemId;
   public final ThreeArgCallback<Fragment, LifecycleOwner, SettingsItemContext, Unit> binder;
   public final Function0<Unit> primaryAction;
   public final Function0<Unit> secondaryAction;
   public final SettingsItemRegistry registry;
   public final int groupId;

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("SettingsRegistry@fb82.dynamicItem$3$register$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      int id = this.itemId;
      SettingItemRegistration item = new SettingItemRegistration(id, this.binder, this.primaryAction, this.secondaryAction);
      // Each run builds a new registration, so invoking this twice calls addItemToGroup twice with
      // the same ids.
      this.registry.viewModel.addItemToGroup(id, this.groupId, item);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("SettingsRegistry@fb82.dynamicItem$3$register$1$1");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new RegisterSettingsItemContinuation(this.itemId, this.binder, this.primaryAction, this.secondaryAction, this.registry, this.groupId, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((RegisterSettingsItemContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   // The arguments follow the field order with the continuation last, and create passes them in
   // that order.
   public RegisterSettingsItemContinuation(int itemId, ThreeArgCallback<? super Fragment, ? super LifecycleOwner, ? super SettingsItemContext, Unit> binder,
         Function0<Unit> primaryAction, Function0<Unit> secondaryAction, SettingsItemRegistry registry, int groupId,
         Continuation<? super RegisterSettingsItemContinuation> completion) {
      super(2, (Continuation) completion);
      this.itemId = itemId;
      this.binder = (ThreeArgCallback<Fragment, LifecycleOwner, SettingsItemContext, Unit>) binder;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.registry = registry;
      this.groupId = groupId;
   }
}
