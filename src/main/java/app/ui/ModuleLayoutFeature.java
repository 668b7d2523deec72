/*
 * Base list-layout callbacks: the item-count value is the layout resource id R.layout.apc,
 * clearItems only reads the model, and submitItems hands the list to the model.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public class ModuleLayoutFeature extends AssemPresenter<PdpViewModel> implements PdpListActions {
    @Override
    public int getItemCount() {
        getModel();
        return R.layout.apc;
    }

    @Override
    public void clearItems() {
        getModel();
    }

    @Override
    public void submitItems(List<Object> list) {
        ((PdpViewModel) getModel()).submitItems(list);
    }
}
