/*
 * Keeps weak references to a PDP fragment, its view, view model, communication service and
 * scroll-state controller, so that holding this object does not keep any of them alive. Each
 * reference is created once in the constructor and never replaced. The getters return the current
 * referent, which becomes null once it has been collected, so callers must check for null on every
 * read.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import java.lang.ref.WeakReference;

public final class PdpWeakHolder {
    public final WeakReference<SeaPdpFragment> fragment;

    public final WeakReference<View> view;

    public final WeakReference<SeaPdpViewModel> viewModel;

    public final WeakReference<ISeaPdpCommunicationService> communicationService;

    /**
     * Named host, this field holds the PdpScrollStateController that is passed as the last
     * constructor argument.
     */
    public final WeakReference<PdpScrollStateController> host;

    public final SeaPdpViewModel getViewModel() {
        return this.viewModel.get();
    }

    public final ISeaPdpCommunicationService getCommunicationService() {
        return this.communicationService.get();
    }

    public PdpWeakHolder(SeaPdpFragment seaPdpFragment, View view, SeaPdpViewModel seaPdpViewModel, ISeaPdpCommunicationService iSeaPdpCommunicationService, PdpScrollStateController pdpBottomActionViewComponent) {
        this.fragment = new WeakReference<>(seaPdpFragment);
        this.view = new WeakReference<>(view);
        this.viewModel = new WeakReference<>(seaPdpViewModel);
        this.communicationService = new WeakReference<>(iSeaPdpCommunicationService);
        this.host = new WeakReference<>(pdpBottomActionViewComponent);
    }
}
