/*
 * Decides, for an item key string, whether that item of the package page is visible. It reads
 * flags from the UiDataWithTips state and the region flag of the SubPackageMultiMonthFragment,
 * both given at construction. Known keys map to one condition each, and any key not listed here is
 * visible.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.UpdateTips;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.bytedance.android.livesdk.subscribe.model.RefundInfo;

import kotlin.jvm.functions.Function1;

public final class ItemVisibilityPredicate2 extends Lambda implements Function1<String, Boolean> {
    public final UiDataWithTips state;
    public final SubPackageMultiMonthFragment fragment;

    public ItemVisibilityPredicate2(UiDataWithTips uiDataWithTips, SubPackageMultiMonthFragment subPackageMultiMonthFragment) {
        super(1);
        this.state = uiDataWithTips;
        this.fragment = subPackageMultiMonthFragment;
    }

    @Override
    public Boolean invoke(String callback) {
        boolean z2;
        RefundInfo refundInfo;
        // Dispatch is on hashCode, and equals then confirms the key, so a string that only shares
        // a hash with a known key falls through to true, the same as the default branch.
        switch (callback.hashCode()) {
            case -1806105978:
                if (callback.equals("item_package_migration_alert")) {
                    UpdateTips tipsInfo = this.state.tipsInfo;
                    // The migration alert shows when the tips have a non-empty desc; otherwise a
                    // non-empty btnText is enough. A null tipsInfo hides it.
                    if (tipsInfo != null && tipsInfo.desc != null && tipsInfo.desc.length() > 0) {
                        z2 = true;
                        break;
                    }
                    UpdateTips tipsInfo2 = this.state.tipsInfo;
                    z2 = tipsInfo2 != null && tipsInfo2.btnText != null && tipsInfo2.btnText.length() > 0;
                    break;
                }
                z2 = true;
                break;
            case -847605649:
                if (callback.equals("item_package_renew_describe1")) {
                    z2 = this.state.renewDescribe1;
                    break;
                }
                z2 = true;
                break;
            case -847605648:
                if (callback.equals("item_package_renew_describe2")) {
                    z2 = this.state.renewDescribe2;
                    break;
                }
                z2 = true;
                break;
            case -770769740:
                if (callback.equals("item_package_offer_description")) {
                    z2 = this.state.inOfferState;
                    break;
                }
                z2 = true;
                break;
            case -750090523:
                if (callback.equals("item_package_renew_describe_eu_region_only")) {
                    // The EU-only renew text needs both the fragment's EU flag and renewDescribe2.
                    // Outside the EU it is hidden even when renewDescribe2 is true.
                    z2 = this.fragment.isEuRegion && this.state.renewDescribe2;
                    break;
                }
                z2 = true;
                break;
            case -679263376:
                if (callback.equals("item_package_refund_info")) {
                    boolean z6;
                    refundInfo = this.state.refundInfo;
                    // A null refundInfo, or one without showExtensionRefundInstructions, hides the
                    // refund info. Eligibility is not checked here, unlike the refund alert below.
                    if (refundInfo == null || !refundInfo.showExtensionRefundInstructions) {
                        z6 = false;
                    } else {
                        z6 = true;
                    }
                    z2 = z6;
                    break;
                }
                z2 = true;
                break;
            case 410223322:
                if (callback.equals("item_package_refund_alert")) {
                    refundInfo = this.state.refundInfo;
                    // The alert needs both eligibleForExtensionRefund and
                    // showExtensionRefundInstructions. For example, eligible but not flagged to
                    // show gives false.
                    z2 = refundInfo != null && refundInfo.eligibleForExtensionRefund && refundInfo.showExtensionRefundInstructions;
                    break;
                }
                z2 = true;
                break;
            default:
                // Keys with no rule of their own are always shown.
                z2 = true;
                break;
        }
        return Boolean.valueOf(z2);
    }
}
