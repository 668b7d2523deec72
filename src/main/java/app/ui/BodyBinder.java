/*
 * Creates card holders for MixMallItemWrapper items by wrapping a new BindableFrameLayout in a
 * MixMallCardHolder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class BodyBinder extends BaseMixMallAdapter<MixMallItemWrapper, MixMallCardHolder> {
    @Override
    public final MixMallViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, MixMallContext mixMallContext) {
        BindableFrameLayout<MixMallItemWrapper> bindableFrameLayout = new BindableFrameLayout<>(layoutInflater.getContext(), mixMallContext);
        MixMallCardHolder mixMallCardHolder = new MixMallCardHolder(bindableFrameLayout, mixMallContext);
        // Links the layout back to its holder; without this the layout's addScrollListener finds
        // no adapter and returns false.
        bindableFrameLayout.setVHRef(mixMallCardHolder);
        return mixMallCardHolder;
    }
}
