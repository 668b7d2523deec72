/*
 * Holds a placeholder card row on the product page. Its view comes from the view model's
 * placeholder card renderer and is created before the superclass constructor runs, because the
 * view has to be passed to super. The holder keeps the fragment, view model, page source and item
 * view provider as fields.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

import itemview.ItemViewProvider2;

public final class PdpPlaceholderViewHolder extends RecyclerView.ViewHolder {

    public final ItemViewProvider2 itemViewProvider;
    public final ECBaseFragment fragment;
    public final PdpViewModel viewModel;
    public final String pageSource;

    public PdpPlaceholderViewHolder(ViewGroup parent, PdpViewModel viewModel,
                                    String pageSource, ECBaseFragment fragment,
                                    ItemViewProvider2 itemViewProvider) {
        // The view is built in a static helper because no instance code may run before super; the
        // helper needs only the parent and the view model.
        super(createItemView(parent, viewModel));
        this.fragment = fragment;
        this.itemViewProvider = itemViewProvider;
        this.viewModel = viewModel;
        this.pageSource = pageSource;
    }

    // Uses the renderer's view, or a FallbackView when it gives none.
    private static View createItemView(ViewGroup parent, PdpViewModel viewModel) {
        ItemRenderer renderer = (ItemRenderer) viewModel.getItemRenderers().placeholderCardRenderer.getValue();
        View view = (View) renderer.createView(parent.getContext(), Boolean.TRUE);
        if (view == null) {
            view = new FallbackView(parent.getContext());
        }
        return view;
    }
}
