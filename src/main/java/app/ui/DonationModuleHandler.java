/*
 * Keeps donation state on the order submit page by reading and writing three flags on the view
 * model's state: hasPinChange (module shown), pendingDonation (user opted in) and
 * donationEligible. Payment and bill changes recompute these flags, and a toast is shown when an
 * opted-in donation has to be dropped. The same flags decide whether bill info requests ask for
 * donation data and whether donation info goes onto the create-order request and into the tracking
 * JSON. Most entry points return early, or return null, when the fallback config's enableDonation
 * is false. The lifecycle methods, onBillInfoUpdated and resetState do nothing.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.DonationDisplayModule;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.DonationInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.DonationModule;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.core.ab.DonationModuleConfig;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 捐赠模块处理器
 */
public final class DonationModuleHandler
        implements ModuleBase<DonationModuleVo, OrderSubmitTracker2> {

    /**
     * Source of the flag state, of the current billInfo, and of setState, which is used for the
     * toast.
     */
    public final OrderSubmitAssemViewModel viewModel;

    /**
     * Change types that make a bill info request ask for donation data when the config gives no
     * list; the only one is the user address change.
     */
    public static final List<Integer> DEFAULT_REFRESH_CHANGE_TYPES =
            Collections.singletonList(ChangeType.USER_ADDRESS.getValue());

    public DonationModuleHandler(OrderSubmitAssemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // ===== 模块生命周期 =====

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    // ===== 数据处理 =====

    @Override
    public void onOsSInjectEvent(@Nullable FinishOspInfo event) {
    }

    @Override
    public void onBillInfoUpdated(@Nullable BillInfoData billInfo) {

    }

    @Override
    @Nullable
    public String getDonationTag() {
        // "donation" only when the feature is enabled and the user has a pending donation;
        // otherwise null.
        if (!OspModulePluginConfigHolder.getFallbackConfig().enableDonation) {
            return null;
        }
        return viewModel.getViewStateHolder().getState().pendingDonation ? "donation" : null;
    }

    @Override
    public void onPaymentStateChanged(@Nullable BillInfoData billInfo,
                                              @Nullable PaymentInfo paymentInfo) {
        if (!OspModulePluginConfigHolder.getFallbackConfig().enableDonation) return;
        TripleFlagState state = viewModel.getViewStateHolder().getState();
        boolean hasPinChange = state.hasPinChange;
        boolean pendingDonation = state.pendingDonation;
        boolean showUnableToast = false;
        boolean normalExists;
        boolean donationEligible;
        // Visibility rule: once the module is pinned (hasPinChange), it stays shown as long as a
        // display module exists. An unpinned module also needs a paymentInfo that supports
        // donation and a NORMAL module status.
        if (hasPinChange ? billInfo != null && billInfo.donationDisplayModule != null
                : billInfo != null && billInfo.donationDisplayModule != null && paymentInfo != null
                        && paymentInfo.isDonationSupported()
                        && DonationStatusChecker.isDonationNormal(billInfo.donationDisplayModule)) {
            normalExists = true;
            // A visible module is eligible only if the payment supports donation and the status is
            // NORMAL. Example: pinned and pending, the user switches to a payment without donation
            // support: still shown, not eligible, pending cleared, toast shown.
            if (paymentInfo != null && paymentInfo.isDonationSupported()
                    && DonationStatusChecker.isDonationNormal(billInfo != null ? billInfo.donationDisplayModule : null)) {
                donationEligible = true;
            } else {
                donationEligible = false;
                // The toast appears only if the user had opted in and a paymentInfo is present;
                // the opt-in is cleared in any case.
                showUnableToast = pendingDonation && paymentInfo != null;
                pendingDonation = false;
            }
        } else {
            normalExists = false;
            donationEligible = false;
            showUnableToast = pendingDonation && paymentInfo != null;
            pendingDonation = false;
        }
        // Writes the flags straight onto the state object from getState instead of going through
        // setState.
        state.hasPinChange = normalExists;
        state.pendingDonation = pendingDonation;
        state.donationEligible = donationEligible;
        if (showUnableToast) {
            showUnableToast(billInfo);
        }
    }

    @Override
    public void updateDonationState(@Nullable PaymentInfo paymentInfo, @Nullable BillInfoData billInfo,
                                              boolean isInit) {
        // This method expects a non-null billInfo on both paths, because donationDisplayModule is
        // read from it without a check.
        if (!OspModulePluginConfigHolder.getFallbackConfig().enableDonation) return;
        TripleFlagState state = viewModel.getViewStateHolder().getState();
        boolean donationEligible = true;
        boolean pendingDonation = false;
        // The init path ignores earlier flags: the module is visible when it exists and payment
        // supports donation, it is eligible when its status is also NORMAL, and pending always
        // starts false.
        if (isInit) {
            boolean visibleCondition;
            if (billInfo.donationDisplayModule != null && paymentInfo != null && paymentInfo.isDonationSupported()) {
                visibleCondition = true;
                if (!DonationStatusChecker.isDonationNormal(billInfo.donationDisplayModule)) {
                    donationEligible = false;
                }
            } else {
                visibleCondition = false;
                donationEligible = false;
            }
            state.hasPinChange = visibleCondition;
            state.pendingDonation = false;
            state.donationEligible = donationEligible;
        } else {
            boolean pinCondition = state.hasPinChange;
            boolean pendingBefore = state.pendingDonation;
            boolean visibleCondition;
            // Same visibility rule as onPaymentStateChanged. Unlike there, the toast below depends
            // only on the earlier opt-in, not on whether paymentInfo is non-null.
            if (pinCondition ? billInfo.donationDisplayModule != null
                    : billInfo.donationDisplayModule != null && paymentInfo != null
                            && paymentInfo.isDonationSupported()
                            && DonationStatusChecker.isDonationNormal(billInfo.donationDisplayModule)) {
                visibleCondition = true;
                if (paymentInfo != null && paymentInfo.isDonationSupported()
                        && DonationStatusChecker.isDonationNormal(billInfo.donationDisplayModule)) {
                    // Keeps the user's earlier opt-in and clears the local copy, so the toast
                    // below is skipped. On every other path pendingDonation stays false and a true
                    // pendingBefore triggers the toast.
                    pendingDonation = pendingBefore;
                    pendingBefore = false;
                } else {
                    donationEligible = false;
                }
            } else {
                visibleCondition = false;
                donationEligible = false;
            }
            state.hasPinChange = visibleCondition;
            state.pendingDonation = pendingDonation;
            state.donationEligible = donationEligible;
            if (pendingBefore) {
                showUnableToast(billInfo);
                return;
            }
        }
    }

    @Override
    public void applyDonationToRequest(@NonNull ChangeInfo changeInfo,
                                               @NonNull BillInfoRequest param) {
        // When the feature is off, withDonation on the request is left as it was rather than set
        // to false.
        if (!OspModulePluginConfigHolder.getFallbackConfig().enableDonation) return;
        DonationDisplayModule displayModule = null;
        BillInfoData billInfo = viewModel.billInfo;
        if (billInfo != null) {
            displayModule = billInfo.donationDisplayModule;
        }
        boolean hasModule = displayModule != null;
        DonationModuleConfig config = OspModulePluginConfigHolder.getFallbackConfig().donationModuleConfig;
        // Uses the configured change types when present, else the default. Example: config is
        // null, a display module exists, change type is USER_ADDRESS, so withDonation is true; any
        // other change type gives false.
        List<Integer> refreshTypes = (config == null || config.refreshChangeTypes == null)
                ? DEFAULT_REFRESH_CHANGE_TYPES
                : config.refreshChangeTypes;
        boolean shouldSetTrue = hasModule && refreshTypes.contains(changeInfo.getChangeType());
        param.setWithDonation(shouldSetTrue);
    }

    @Override
    public void resetState() {
    }

    @Override
    public void attachDonationInfo(@NonNull CreateOrderRequest request) {
        if (!OspModulePluginConfigHolder.getFallbackConfig().enableDonation) return;
        // Always overwrites donationInfo, which becomes null unless a donation is pending and the
        // module chain is complete.
        request.donationInfo = getDonationInfo();
    }

    @Override
    public void appendDonationParam(@Nullable JSONObject jsonObject) {
        // JSONObject.put declares the checked JSONException; every Throwable is rethrown unchanged
        // through sneakyThrow, so this method needs no throws clause.
        try {
            if (!OspModulePluginConfigHolder.getFallbackConfig().enableDonation) return;
            if (jsonObject == null) {
                return;
            }
            // Adds "donation" = 1 only when getDonationInfo finds info for a pending donation;
            // otherwise the JSON is left untouched.
            if (getDonationInfo() != null) {
                jsonObject.put("donation", 1);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public void showUnableToast(BillInfoData billInfo) {
        DonationDisplayModule displayModule = null;
        DonationModule donationModule = null;
        if (billInfo != null && (displayModule = billInfo.donationDisplayModule) != null) {
            donationModule = displayModule.donationDisplayModule;
        }
        // 根据状态选择提示文案
        String toastText = null;
        // A module that is null or not NORMAL gets its general unableToast; a NORMAL module gets
        // paymentUnableToast, since the payment method is then what blocks the donation. A null
        // module leaves the text null.
        if (!DonationStatusChecker.isModuleNormal(donationModule)) {
            toastText = donationModule != null ? donationModule.unableToast : null;
        } else {
            toastText = donationModule != null ? donationModule.paymentUnableToast : null;
        }
        // Nothing is shown when StringParser.isNotEmpty rejects the text; otherwise the toast is
        // pushed as a state update carrying the text, an exclamation icon and a color attribute.
        if (StringParser.isNotEmpty(toastText)) {
            AssemViewModel vm = viewModel;
            Integer iconResId = R.raw.icon_exclamation_mark_circle;
            Integer colorResId = R.attr.ys;
            vm.setState(new OspTrackingLambda(toastText, iconResId, colorResId, 16));
        }
    }

    /**
     * Does not check enableDonation itself; attachDonationInfo and appendDonationParam check it
     * before calling.
     */
    @Nullable
    public DonationInfo getDonationInfo() {
        // 仅当"待捐赠"状态时返回捐赠信息
        if (viewModel.getViewStateHolder().getState().pendingDonation) {
            BillInfoData billInfo = viewModel.billInfo;
            if (billInfo != null) {
                DonationDisplayModule displayModule = billInfo.donationDisplayModule;
                if (displayModule != null) {
                    DonationModule donationModule = displayModule.donationDisplayModule;
                    if (donationModule != null) {
                        return donationModule.donationInfo;
                    }
                }
            }
        }
        return null;
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable, checked or not, is thrown as is. The RuntimeException return type
        // lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

}
