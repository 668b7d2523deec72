/*
 * Abstract controller for the delivery bottom-sheet panel. It keeps the wrapper fragment and the
 * panel view model for subclasses, which implement the fragment and dialog lifecycle callbacks
 * such as view creation, dialog creation, dismissal and destruction.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.common.view.CommerceBottomSheetDialogFragment;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryWrapperFragment;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel;

abstract public class DeliveryPanelController extends RouteResult {
    public final CommerceBottomSheetDialogFragment fragment;
    public final DeliveryPanelViewModel viewModel;

    public DeliveryPanelController(DeliveryWrapperFragment wrapper, DeliveryPanelViewModel vm) {
        super(null, wrapper, 1);

        // The wrapper is passed to super and also stored here as a
        // CommerceBottomSheetDialogFragment, so subclasses can use it as the bottom-sheet dialog.
        this.fragment = wrapper;
        viewModel = vm;
    }

    public abstract void onCreate(Bundle bundle);

    public abstract void onDismiss(DialogInterface dialogInterface);

    public abstract void onActivityCreated(Bundle bundle);

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle);

    public abstract void onStart();

    public abstract void onDialogCreated(Dialog dialog);

    public abstract void onDestroy();
}
