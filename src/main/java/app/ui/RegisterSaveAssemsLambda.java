/*
 * Assembler setup callback that registers the save-related assems under the given save assem. The
 * bottom save assem is added only when the given view contains its container id. The top save and
 * done-button configurations are added on every call. Registration order is always bottom (if
 * present), then top, then done.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.SaveAssem;
import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegisterSaveAssemsLambda extends LambdaBase implements Function1 {

   public final View view;
   public final SaveAssem assem;

   public RegisterSaveAssemsLambda(View view, SaveAssem assem) {
      super(1);
      this.view = view;
      this.assem = assem;
   }

   @Override
   public final Object invoke(Object obj) {
      Assembler assemblerV2 = (Assembler) obj;
      // the bottom save assem is only registered when its container is in the layout
      if (view.findViewById(R.id.c65) != null) {
         assemblerV2.registerAssem(this.assem, new BottomSaveInit());
      }
      assemblerV2.registerAssem(this.assem, new TopSaveAssemConfigurator(this.assem));
      assemblerV2.registerAssem(this.assem, new DoneButtonAssemConfigurator(this.assem));

      return Unit.INSTANCE;
   }
}
