/*
 * Supplier that creates a new dialog builder from the save assem's host context on every call. It
 * marks the builder non-cancelable before building, so the returned dialog carries that setting.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.SaveAssem;

import kotlin.jvm.functions.Function0;

public final class CreateDialogLambda extends LambdaBase implements Function0 {
   public final SaveAssem assem;

   public CreateDialogLambda(SaveAssem assem) {
      super(0);
      this.assem = assem;
   }

   @Override
   public final Object invoke() {
      DialogBuilder3 dialogBuilder = new DialogBuilder3(this.assem.getHostContext());
      dialogBuilder.cancelable = false;
      return dialogBuilder.build();
   }
}
