/*
 * Presenter over PdpViewModel whose refresh5 only calls getViewModel and dereferences the result,
 * so it throws if that result is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

public final class PdpViewModelDelegate2 extends AssemPresenter<PdpViewModel> implements PdpViewModelListener {

    @Override
    public final void refresh5() {
        getViewModel().getClass();
    }

}
