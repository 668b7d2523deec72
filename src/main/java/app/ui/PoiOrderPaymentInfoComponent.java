/*
 * Registers the order payment info section under the key "osp_payment_info" as an eagerly built
 * component. It registers one cell type, PoiOrderSubmitCashierAssemCell, and uses
 * PaymentInfoDataMerger as its data spec. It supplies no service or card holder and accepts any
 * non-null data.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.component.config.PoiOrderSubmitCashierAssemCell;
import com.ss.android.ugc.aweme.poi.osp.repo.model.PaymentInfoData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiOrderPaymentInfoComponent implements ComponentFactory7 {
    @Override
    public final BindableSlashItem service() {
        return null;
    }

    @Override
    public final String getKey() {
        return "osp_payment_info";
    }

    @Override
    public final boolean isLazy() {
        return false;
    }

    @Override
    public final PoiComponentProvider getCardHolder() {
        return null;
    }

    @Override
    public final boolean checkData(BaseComponentData baseComponentData, boolean z) {
        // The boolean flag is ignored; only null data is rejected.
        return baseComponentData != null;
    }

    @Override
    public final void registerCells(CellRegistry registry) {
        // Only this cell class is registered.
        registry.register(PoiOrderSubmitCashierAssemCell.class);
    }

    @Override
    public final void bindData(CellRegistry registry, SlashComponentModel slashComponentModel) {
    }

    @Override
    public final ComponentSpec2<PaymentInfoData> createSpec() {
        // Each call creates a new spec, whose merge keeps the first data object.
        return new PaymentInfoDataMerger();
    }
}
