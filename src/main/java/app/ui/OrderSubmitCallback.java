/*
 * Section contract for OrderSubmitAssemViewModel that builds diff list items from generation
 * parameters and reacts to refresh and dismiss.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.List;

public interface OrderSubmitCallback extends SectionContract<OrderSubmitAssemViewModel> {

    @NonNull
    List<DiffItem2> buildItems(@NonNull GenerateDataParams genParams);

    void onRefresh();

    void onDismiss();
}
