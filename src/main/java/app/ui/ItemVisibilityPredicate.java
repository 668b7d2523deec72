/*
 * Decides whether a package-page row should be visible, based on its string key. Known keys read
 * flags from the captured PgcUiData, and the EU row also reads the fragment's region flag. Keys it
 * does not recognize are always shown.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.bytedance.android.livesdk.subscribe.model.RefundInfo;
import com.bytedance.android.pgcsdk.subscribe.model.PGCTipsInfo;

import kotlin.jvm.functions.Function1;

public final class ItemVisibilityPredicate extends LambdaBase implements Function1 {
    public final PgcUiData item;
    public final SubPackageMultiMonthFragment fragment;

    public ItemVisibilityPredicate(PgcUiData item, SubPackageMultiMonthFragment fragment) {
        super(1);
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object key) {
        String k = (String) key;
        // The switch dispatches on the key's hash and then confirms with equals, so a different
        // key that shares a hash falls through to the default of true.
        switch (k.hashCode()) {
            case -1806105978:
                if (k.equals("item_package_migration_alert")) {
                    PGCTipsInfo info = this.item.pgcTipsInfo;
                    boolean visible = false;
                    if (info != null) {
                        String desc = info.description;
                        // The migration alert shows only when tips info exists and its description
                        // is non-null and non-empty.
                        if (desc != null && desc.length() > 0) {
                            visible = true;
                        }
                    }
                    return Boolean.valueOf(visible);
                }
                break;
            case -847605649:
                if (k.equals("item_package_renew_describe1")) {
                    return Boolean.valueOf(this.item.showRenewDescribe1);
                }
                break;
            case -847605648:
                if (k.equals("item_package_renew_describe2")) {
                    return Boolean.valueOf(this.item.showRenewDescribe2);
                }
                break;
            case -770769740:
                if (k.equals("item_package_offer_description")) {
                    return Boolean.valueOf(this.item.inOfferState);
                }
                break;
            case -750090523:
                if (k.equals("item_package_renew_describe_eu_region_only")) {
                    // The EU-only row needs both the fragment's EU flag and the same
                    // showRenewDescribe2 flag that controls the general describe2 row.
                    boolean visible = this.fragment.isEuRegion
                            && this.item.showRenewDescribe2;
                    return Boolean.valueOf(visible);
                }
                break;
            case -679263376:
                if (k.equals("item_package_refund_info")) {
                    RefundInfo info = this.item.refundInfo;
                    // Missing refund info hides this row instead of throwing.
                    boolean visible = info != null && info.showExtensionRefundInstructions;
                    return Boolean.valueOf(visible);
                }
                break;
            case 410223322:
                if (k.equals("item_package_refund_alert")) {
                    RefundInfo info = this.item.refundInfo;
                    // The alert needs both refund flags, so it is a stricter version of the
                    // refund-info row: the instructions can show while the alert stays hidden.
                    boolean visible = info != null
                            && info.eligibleForExtensionRefund
                            && info.showExtensionRefundInstructions;
                    return Boolean.valueOf(visible);
                }
                break;
        }
        // Any key not matched above, including null-safe misses after the hash check, is visible
        // by default.
        return Boolean.TRUE;
    }
}
