/*
 * Binds follow prompt rows and gives each a fresh themed rectangle background, so consecutive rows
 * form one card whose top corners are rounded only on the first row and bottom corners only on the
 * last.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class CornerRadiusDelegate extends BaseItemAdapter {

    public CornerRadiusDelegate() {
        super(R.layout.g2v, false);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, Object item_) {
        LazyViewHolder lazyViewHolder = (LazyViewHolder) holder;
        FollowUserItemData item = (FollowUserItemData) item_;
        ((FollowPromptViewBinder) lazyViewHolder.lazyViews.getValue()).bindFollowItem(lazyViewHolder.itemView, item);
        RecyclerAdapter bindingAdapter = lazyViewHolder.getBindingAdapter();
        int size = bindingAdapter != null ? bindingAdapter.getItemCount() : 0;
        // Position is the absolute adapter position; with no adapter the size falls back to 0.
        int index = lazyViewHolder.getAbsoluteAdapterPosition();
        boolean isFirst = index == 0;
        boolean isLast = index == size - 1;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(ThemeAttributeResolver.resolveThemeColor(R.attr.esd, lazyViewHolder.itemView.getContext()));
        // The radius is 8 dp in pixels; corners not at either end get 0.
        float radius = DisplayUtils3.dpToPx(8);
        float radiusTop = isFirst ? radius : DisplayUtils3.dpToPx(0);
        float radiusBottom = isLast ? radius : DisplayUtils3.dpToPx(0);
        // setCornerRadii takes x,y pairs for top-left, top-right, bottom-right, bottom-left, so
        // the first four values are the top corners; with four items position 0 rounds its top,
        // position 3 its bottom, and a single item rounds both.
        drawable.setCornerRadii(new float[]{radiusTop, radiusTop, radiusTop, radiusTop, radiusBottom, radiusBottom, radiusBottom, radiusBottom});
        lazyViewHolder.itemView.setBackground(drawable);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, ViewGroup group) {
        return new LazyViewHolder(view);
    }
}
