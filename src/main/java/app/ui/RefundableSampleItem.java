/*
 * List item wrapping a refundable sample module, which may be null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RefundableSampleModule;

public final class RefundableSampleItem extends BaseDiffItem {
    public final RefundableSampleModule module;

    public RefundableSampleItem() {
        this(null);
    }

    public RefundableSampleItem(RefundableSampleModule refundableSampleModule) {
        this.module = refundableSampleModule;
    }

    @Override
    public final boolean areItemTheSame(DiffItem2 diffItem2) {
        // Any two items of this type count as the same item whatever their modules, so a diff
        // matches them by type alone.
        return diffItem2 instanceof RefundableSampleItem;
    }
}
