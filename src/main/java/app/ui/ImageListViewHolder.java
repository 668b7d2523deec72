/*
 * Holds the click handlers, column count, badge flag and image list for an image-list tooltip;
 * createSpec builds an ImageListSpec and passes this holder in both argument slots.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.List;

public final class ImageListViewHolder extends TooltipBase<ImageListViewHolder> {
    public View.OnClickListener onPrimaryClick;
    public int columnCount;
    public boolean showBadge;
    public View.OnClickListener onSecondaryClick;
    /**
     * Starts as an empty list, with room for one image.
     */
    public List<? extends ImageModel> images = EmptyListSingleton.INSTANCE;
    public int maxImages = 1;

    public ImageListViewHolder(View view) {
        super(view);
    }

    @Override
    public final BaseIconSpec createSpec() {
        return new ImageListSpec(this, this);
    }

}
