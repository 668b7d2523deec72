/*
 * Answers the add-to-cart bridge call by finding the current order-submit activity, taking its
 * view model and binding that model to the order-submit fragment's view, then reporting success.
 * Each failure sends one error callback and returns early, so the completion block is answered
 * once per call.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitActivity;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitActivity;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitActivity;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import org.jetbrains.annotations.NotNull;

public final class AddToCartBridgeHandler extends OspAddToCartBridge {

    @Override
    public void handle(@NonNull final XBaseParamModel params,
                       @NonNull final CompletionBlock block,
                       @NotNull final BridgeContext bridgeContext) {
        OspHostActivity hostActivity = OspFragmentFinder.findHostActivity();
        // Without a host activity there is no view model to reach, so the call fails here.
        if (hostActivity == null) {
            BridgeCallbacks.onError(block, 0, "can't find osp activity", null, 4);
            return;
        }

        OrderSubmitAssemViewModel viewModel = null;
        // Only these three activity types expose a view model; any other host is reported as an
        // error.
        if (hostActivity instanceof OrderSubmitActivity) {
            viewModel = ((OrderSubmitActivity) hostActivity).getViewModel();
        } else if (hostActivity instanceof CombinedSkuOrderSubmitActivity) {
            viewModel = ((CombinedSkuOrderSubmitActivity) hostActivity).getViewModel();
        } else if (hostActivity instanceof HalfPageOrderSubmitActivity) {
            viewModel = ((HalfPageOrderSubmitActivity) hostActivity).getViewModel();
        } else {
            BridgeCallbacks.onError(block, 0, "can't find osp view model", null, 4);
            return;
        }

        OrderSubmitAssemViewModel vm = viewModel;
        // getViewModel can still return null, and that takes the same error path as an unsupported
        // host.
        if (vm != null) {
            Fragment contentFragment = OspFragmentFinder.findOrderSubmitFragment(hostActivity);
            // When no order-submit fragment is found, null is bound in place of a view.
            vm.bindFragmentView(contentFragment != null ? contentFragment.getView() : null);

            String containerId = IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null;
            block.onSuccess(
                    ModelFactory.createModel(AddToCartResultModel.class, containerId),
                    "Success");
        } else {
            BridgeCallbacks.onError(block, 0, "can't find osp view model", null, 4);
        }
    }
}
