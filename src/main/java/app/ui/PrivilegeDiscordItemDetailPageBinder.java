/*
 * Binder function run against an Assembler that binds a UI slot on the held subscription-package
 * PrivilegeDiscordItemDetailFragment, configured by DiscordPrivilegePageAssemConfig.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.PrivilegeDiscordItemDetailFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivilegeDiscordItemDetailPageBinder extends LambdaBase implements Function1 {
   public final PrivilegeDiscordItemDetailFragment fragment;

   public PrivilegeDiscordItemDetailPageBinder(PrivilegeDiscordItemDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object receiver) {
      Assembler assembler = (Assembler)receiver;
      // Mirrors PrivilegeDiscordItemDetailBinder for the subscription package: its config selects
      // that package's DiscordPrivilegeAssem with the same view id.
      assembler.bindUISlot(this.fragment, new DiscordPrivilegePageAssemConfig());
      return Unit.INSTANCE;
   }
}
