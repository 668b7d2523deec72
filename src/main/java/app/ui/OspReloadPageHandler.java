/*
 * Serves the ecOSPReloadPage bridge call. It finds the open order-submit activity, takes that
 * activity's view model, builds a ChangeInfo describing the reload, asks the view model to reload,
 * and replies with the container ID. A settings flag chooses between two kinds of ChangeInfo: a
 * retention-dialog one carrying the preload animation type and total price from the current bill,
 * or a default one. A missing activity or view model ends the call through sendError instead of
 * onSuccess.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitActivity;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitActivity;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitActivity;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AnimationStyleInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfoExtraData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RetentionDialogInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public final class OspReloadPageHandler extends OspReloadPageHandlerBase {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock callback, BridgeContext type) {
        // The base class is typed on ReloadPageParams, so the incoming model is cast to read
        // use_user_selection.
        ReloadPageParams params = (ReloadPageParams) model;
        OspHostActivity activity = OspFragmentFinder.getOspActivity();
        // With no order-submit activity open, the call fails at once and nothing reloads.
        if (activity == null) {
            BridgeCallbacks.sendError$default(callback, 0, "can't find osp activity", null, 4);
            return;
        }
        OrderSubmitAssemViewModel viewModel;
        // Only these three activity types supply a view model here; any other host activity gets
        // the same error as a null view model.
        if (activity instanceof OrderSubmitActivity) {
            viewModel = ((OrderSubmitActivity) activity).getViewModel();
        } else if (activity instanceof CombinedSkuOrderSubmitActivity) {
            viewModel = ((CombinedSkuOrderSubmitActivity) activity).getViewModel();
        } else if (activity instanceof HalfPageOrderSubmitActivity) {
            viewModel = ((HalfPageOrderSubmitActivity) activity).getViewModel();
        } else {
            BridgeCallbacks.sendError$default(callback, 0, "can't find osp view model", null, 4);
            return;
        }

        // getViewModel may give null, which falls through to the error at the end.
        if (viewModel != null) {
            boolean refreshRetentionDialog;
            try {
                // The flag defaults to false; if reading settings throws, the error is reported
                // and the default change type is used.
                SettingsManager settings = SettingsManager.LIZLLL();
                refreshRetentionDialog = settings.LIZ("ec_osp_retention_dialog_refresh_type", false);
            } catch (Throwable e) {
                ErrorReporter12.report(ErrorCode12.UNKNOWN_ERR, e, null);
                refreshRetentionDialog = false;
            }

            ChangeInfo it;
            if (refreshRetentionDialog) {
                // The retention dialog refresh carries the preload animation type and the total price
                BillInfoData billInfo = viewModel.billInfo;
                // Both values stay null when the bill, dialog info, animation style or total price
                // is missing. For example, with no bill info the extra data is (null, null), but
                // the type is still RETENTION_DIALOG.
                Integer preloadAnimation = null;
                String price = null;
                if (billInfo != null) {
                    RetentionDialogInfo retentionDialogInfo = billInfo.retentionDialogInfo;
                    AnimationStyleInfo animationStyleInfo =
                            retentionDialogInfo != null ? retentionDialogInfo.animationStyleInfo : null;
                    if (animationStyleInfo != null) {
                        preloadAnimation = animationStyleInfo.preloadAnimationType;
                    }
                    Summary summary = billInfo.summary;
                    Price totalPrice = summary != null ? summary.total : null;
                    if (totalPrice != null) {
                        price = totalPrice.getPriceStr();
                    }
                }
                ChangeInfoExtraData extraData = new ChangeInfoExtraData(preloadAnimation, price);

                try {
                    // A JSON serialization failure is reported and falls back to a default
                    // ChangeInfo, so the reload still happens.
                    it = new ChangeInfo(ChangeType.RETENTION_DIALOG.getValue(), null, null, JsonParser2.toJson(extraData));
                } catch (Throwable e) {
                    ErrorReporter12.report(ErrorCode12.ERR_OSP_RELOAD_PAGE_CHANGEINFO_TOJSON, e, null);
                    it = new ChangeInfo(ChangeType.DEFAULT.getValue(), null, null, null);
                }
            } else {
                it = new ChangeInfo(ChangeType.DEFAULT.getValue(), null, null, null);
            }

            // Passes the ChangeInfo built above and the optional use_user_selection value, which
            // may be null; the other arguments are left to the helper according to the trailing
            // mask.
            OrderSubmitAssemViewModel.updateForReload$default(viewModel, false, false, null, false, false, false, null, null, null, false, null, null, it, null, params.getUseUserSelection(), null, null, null, null, null, 4153343);
            BridgeSdkContext sdkContext = IBridgeSdkContext;
            // The container ID is null when no SDK context is set, and the success result is still
            // sent.
            String containerId = sdkContext != null ? sdkContext.getContainerID() : null;
            callback.onSuccess((XBaseResultModel) ModelFactory.create(ReloadPageResult.class, containerId), "Success");
            return;
        }
        BridgeCallbacks.sendError$default(callback, 0, "can't find osp view model", null, 4);
    }
}
