/*
 * Consumer that receives a loaded ProductPackStruct and applies it to SeaPdpViewModel with the
 * stored keepSelection and forceReload flags. It then disposes and clears the model's current
 * subscription, and finally runs the optional onFinished callback. Each accept runs these steps in
 * that order, bracketed by _0CUF.LIZ and _0CUF.LIZIZ under the same tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RealLoadProductionInfoConsumer<T> implements Consumer2 {
  public final SeaPdpViewModel model;
  public final boolean keepSelection;
  public final boolean forceReload;
  public final Function0<Unit> onFinished;

  @Override
  public final void accept(Object object) {
    _0CUF.LIZ("SeaPdpViewModel@98e7.realLoadProductionInfo$1$2");
    ProductPackStruct productPackStruct = (ProductPackStruct) object;
    // Every flag other than keepSelection and forceReload is passed as false.
    SeaPdpViewModel.applyProductUpdate(model,
        productPackStruct,
        null,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        keepSelection,
        forceReload,
        508);
    SeaPdpViewModel viewModel =  model;
    Disposable7 disposable = viewModel.subscription;
    // The subscription is disposed only after the update is applied, and the field is cleared
    // afterwards, so a later accept finds null and does not dispose the same subscription again.
    if (disposable != null) {
      disposable.dispose();
    }
    viewModel.subscription = null;
    Function0<Unit> function0 = onFinished;
    // onFinished is optional and runs last, after the subscription is cleared.
    if (function0 != null) {
      function0.invoke();
    }
    _0CUF.LIZIZ("SeaPdpViewModel@98e7.realLoadProductionInfo$1$2");
  }

  public RealLoadProductionInfoConsumer(SeaPdpViewModel viewModel,
        boolean keepSelection,
        boolean forceReload,
         Function0<Unit> function0) {
    this.model = viewModel;
    this.keepSelection = keepSelection;
    this.forceReload = forceReload;
    this.onFinished = function0;
  }
}
