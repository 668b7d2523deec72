/*
 * One-argument lambda that copies the tip from a moderator pin info response into the captured pgc
 * view model's tip holder through setValue, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.GetModeratorPinInfoResponse;

public final class PgcModeratorTipBinder extends LambdaBase implements Function1 {
   public final PrivilegeDetailViewModel viewModel;

   public PgcModeratorTipBinder(PrivilegeDetailViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object o) {
      // The response type comes from the non-pgc sub package. A null or non-Data argument throws
      // here, before the view model is touched.
      GetModeratorPinInfoResponse.Data data = (GetModeratorPinInfoResponse.Data)o;
      this.viewModel.tip.setValue(data.tip);
      return Unit.INSTANCE;
   }
}
