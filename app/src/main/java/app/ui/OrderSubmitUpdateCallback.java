/*
 * Section contract bound to OrderSubmitAssemViewModel that receives the three outcomes of a load:
 * fresh items with bill info and the target PowerList, a loading state, or a failure.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.List;

public interface OrderSubmitUpdateCallback extends SectionContract<OrderSubmitAssemViewModel> {

    void onDataUpdated(@NonNull List<? extends DiffItem2> itemList, @Nullable BillInfoData billInfoData, @NonNull PowerList powerList);

    void onLoading();

    void onLoadFailed();
}
