/*
 * Fills the given result holder with save data under the key "save_data". The save data is built
 * from the widget's board entrance and data channel, plus a screenshot supplier bound to the same
 * widget. The screenshot is read only when that supplier is invoked, not when this callback runs.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BulletinSaveLambda extends LambdaBase implements Function1 {
   public final PreviewBulletinEditWidget widget;

   public BulletinSaveLambda(PreviewBulletinEditWidget widget) {
      super(1);
      this.widget = widget;
   }

   @Override
   public final Object invoke(Object holderV2) {
      ResultHolder2 resultHolder2 = (ResultHolder2)holderV2;

      SaveDataState saveData = new SaveDataState(this.widget.boardEntrance,
                                                 this.widget.dataChannel,
                                                 new ScreenshotBitmapLambda(this.widget),
                                                 8);
      resultHolder2.value = saveData;
      resultHolder2.key = "save_data";
      return Unit.INSTANCE;
   }
}
