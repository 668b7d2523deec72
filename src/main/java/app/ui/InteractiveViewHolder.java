package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * Item holder that keeps a ThumbnailPageContract and builds its binding as an AiBannerHolder from
 * the lifecycle owner, the given dispatcher, the inherited views and that contract.
 */
public final class InteractiveViewHolder extends ToolbarItemHolder {

    public final ThumbnailPageContract contract;

    public InteractiveViewHolder(LifecycleOwner lifecycleOwner, List<View> reusePool, ThumbnailPageContract contract) {
        super(lifecycleOwner, reusePool);
        this.contract = contract;
    }

    @Override
    public ToolbarItemHolder2 createBinding(ActionDispatcher8 bridge) {
        return new AiBannerHolder(lifecycleOwner, bridge, views,contract);
    }
}
