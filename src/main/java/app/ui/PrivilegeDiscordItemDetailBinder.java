/*
 * Binder function run against an Assembler that binds a UI slot on the held pgcsubscription
 * PrivilegeDiscordItemDetailFragment, configured by DiscordPrivilegeAssemConfig.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.PrivilegeDiscordItemDetailFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivilegeDiscordItemDetailBinder extends LambdaBase implements Function1 {
   public final PrivilegeDiscordItemDetailFragment fragment;

   public PrivilegeDiscordItemDetailBinder(PrivilegeDiscordItemDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object receiver) {
      Assembler assembler = (Assembler)receiver;
      // The config's DiscordPrivilegeAssem comes from the same pgcsubscription package as this
      // fragment; the subscription-package pair is handled by
      // PrivilegeDiscordItemDetailPageBinder.
      assembler.bindUISlot(this.fragment, new DiscordPrivilegeAssemConfig());
      return Unit.INSTANCE;
   }
}
