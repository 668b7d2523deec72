/*
 * Binds horizontal follow prompt cards and sizes each so a set number fit across the screen. After
 * the view binder fills the card, its background is tinted from a theme attribute, and its width
 * is the screen width less the container's horizontal padding and margins, divided by three or
 * three and a half, less the card's own side margins.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class CardWidthDelegate extends BaseItemAdapter {

    public CardWidthDelegate() {
        super(R.layout.g2u, false);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, Object item_) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        FollowUserItemData item = (FollowUserItemData) item_;
        ((FollowPromptViewBinder) groupViewHolder.binderLazy.getValue()).bindFollowItem(groupViewHolder.itemView, item);
        Drawable background = groupViewHolder.itemView.getBackground();
        ((GradientDrawable) background).setColor(ThemeAttributeResolver.resolveThemeColor(R.attr.esd, groupViewHolder.itemView.getContext()));
        RecyclerAdapter adapter = groupViewHolder.getBindingAdapter();
        // More than three items gives three and a half cards, leaving part of the next one
        // visible; with no adapter the count is three.
        float count = adapter != null && adapter.getItemCount() > 3 ? 3.5f : 3.0f;
        int screenWidth = ScreenUtils3.getScreenWidth(groupViewHolder.itemView.getContext());
        View containerView = groupViewHolder.container;
        // A missing container, or layout params without margins, counts as zero padding or margin.
        int containerPaddingLeft = containerView != null ? containerView.getPaddingLeft() : 0;
        View container = groupViewHolder.container;
        int containerPadding = containerPaddingLeft + (container != null ? container.getPaddingRight() : 0);
        View container1c = groupViewHolder.container;
        ViewGroup.LayoutParams params = container1c != null ? container1c.getLayoutParams() : null;
        ViewGroup.MarginLayoutParams leftParams = params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params : null;
        int leftMarginPx = leftParams != null ? leftParams.leftMargin : 0;
        View container_ = groupViewHolder.container;
        ViewGroup.LayoutParams params_ = container_ != null ? container_.getLayoutParams() : null;
        ViewGroup.MarginLayoutParams rightParams = params_ instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params_ : null;
        int rightMarginPx = rightParams != null ? rightParams.rightMargin : 0;
        int realWidth = (screenWidth - containerPadding) - (leftMarginPx + rightMarginPx);
        ViewGroup.MarginLayoutParams itemParams = (ViewGroup.MarginLayoutParams) groupViewHolder.itemView.getLayoutParams();
        // Example: screen 1080, container padding 24 each side, no container margins and five
        // items give 1032 / 3.5 = 294 after truncation, and item margins 8 + 8 leave 278.
        itemParams.width = (int) (realWidth / count) - (itemParams.leftMargin + itemParams.rightMargin);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, ViewGroup viewGroup) {
        return new GroupViewHolder(view, viewGroup);
    }
}
