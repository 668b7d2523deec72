/*
 * Chooses the grid span size of each adapter position by one of three rules picked by kind. Kinds
 * 0 and 1 give one span to an item whose first id is the selected id in a payment form's state,
 * and two spans to every other item. Kind 2 gives loaded items one span and later positions the
 * fragment's span count.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.billingaddress.BillingAddressAssemV2;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardAssem;
import com.ss.android.ugc.profile.business.effect.EffectProfileListFragment;

import java.util.List;

public class CheckoutPositionRule extends SpanSizeBase {
    // Selects which of the merged rules this instance applies.
    public final int kind;
    /**
     * Cast per kind: a CommentRecyclerView for kinds 0 and 1, an EffectGridAdapter for kind 2.
     */
    public Object target;
    /**
     * Cast per kind: the card form for kind 0, the billing address form for kind 1, the fragment
     * for kind 2.
     */
    public Object extra;

    public CheckoutPositionRule(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final int spanSizeFor(int position) {
        switch (this.kind) {
            case 0:
                // With both toggles off, every position takes two spans.
                if (ExperimentToggle.isEnabled() || FoldChecker.isEnabled()) {
                    Object item = ListUtils10.getOrNull(position, ((CommentRecyclerView) this.target).getState().getItems());
                    PaymentDataSource paymentDataSource = item instanceof PaymentDataSource ? (PaymentDataSource) item : null;
                    List<String> ids = paymentDataSource != null ? paymentDataSource.getIds() : null;
                    // An item that is not a PaymentDataSource, or one without ids, leaves firstId
                    // null for the comparison.
                    Object firstId = ids != null ? ListUtils10.firstOrNull(ids) : null;
                    // An item whose first id matches takes one span, every other item two.
                    if (ListUtils10.areEqual(((CCDCAddCardAssem) this.extra).getCardState().selectedId, firstId)) {
                        return 1;
                    }
                }
                return 2;
            case 1: {
                Object item = ListUtils10.getOrNull(position, ((CommentRecyclerView) this.target).getState().getItems());
                PaymentDataSource paymentDataSource = item instanceof PaymentDataSource ? (PaymentDataSource) item : null;
                List<String> ids = paymentDataSource != null ? paymentDataSource.getIds() : null;
                Object firstId = ids != null ? ListUtils10.firstOrNull(ids) : null;
                // Same match as kind 0, but against the selected billing address and with no
                // toggle gate.
                if (ListUtils10.areEqual(((BillingAddressAssemV2) this.extra).getAddressState().selectedId, firstId)) {
                    return 1;
                }
                return 2;
            }
            case 2: {
                List<?> list = ((EffectGridAdapter) this.target).dataHolder.items;
                // With 5 items, positions 0 to 4 take one span and position 5 takes the full span
                // count. A null list counts as empty.
                if (position < (list != null ? list.size() : 0) + 0) {
                    return 1;
                }
                return ((Number) ((EffectProfileListFragment) this.extra).spanCountLazy.getValue()).intValue();
            }
            default:
                return super.spanSizeFor(position);
        }
    }
}
