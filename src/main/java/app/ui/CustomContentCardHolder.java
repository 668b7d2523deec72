/*
 * Binds a feed's custom content into a card. The constructor looks up the views and hides the tag
 * bar and location views once. bindFeed stores the feed, shows the divider at every position but
 * the first, and hides it again under the new grid layout. It then shows or clears the title and,
 * last, calls the listener's onFeedPrimary when the custom content carries fake-nullify card info.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Search feed holder that shows the title of a feed's custom content.
 */
public final class CustomContentCardHolder extends BaseSearchViewHolder {
    private static final int ZERO_INDEX = 0;

    /**
     * May be null; bindFeed checks it before notifying.
     */
    public final MixFeedListener listener;

    @Nullable
    public final TextView titleView;

    @Nullable
    public final View divider;

    /**
     * The feed from the latest bindFeed call; null until the first bind.
     */
    public SearchMixFeed feed;

    @NonNull
    @Override
    public final View getView() {
        return itemView;
    }

    public CustomContentCardHolder(View view, MixFeedListener listener) {
        super(view);
        this.listener = listener;
        divider = view.findViewById(R.id.j36);
        titleView = view.findViewById(R.id.to_);

        // A positive bottom padding from LayoutMetrics2 is converted from dp to a pixel offset and
        // applied to the title text; zero or less leaves the title as laid out.
        Integer bottomPadding = LayoutMetrics2.getBottomPadding();
        if (bottomPadding > 0 && titleView!= null) {
            AccessibilityHelper.setTextBottomPadding(PixelUtils.toPixelOffset(DimenUtils.dpToPx(bottomPadding)), titleView);
        }

        View tagBar = view.findViewById(R.id.toc);
        if (tagBar != null) {
            // 8 is View.GONE, so the tag bar takes no layout space in this card.
            ViewUtils5.setVisibility(8, tagBar);
        }

        View location = view.findViewById(R.id.lcj);
        if (location != null) {
            // The location view is removed from layout the same way, also with GONE.
            ViewUtils5.setVisibility(8, location);
        }
    }

    /**
     * Bind data
     */
    public final void bindFeed(SearchMixFeed feed) {
        // The feed is stored before the custom-content check, so this field updates even when
        // nothing else gets bound.
        this.feed = feed;
        final CustomContent customContent = feed.getCustomContent();
        // Without custom content the divider and title keep whatever the previous bind set on this
        // holder.
        if (customContent == null) return;

        // The first item has no divider above it
        if (divider != null) {
            // 0 is View.VISIBLE and 8 is GONE, so only binding position 0 hides the divider.
            ViewUtils5.setVisibility(getBindingAdapterPosition() == ZERO_INDEX ? 8 : 0, divider);
        }
        
        // Under the new grid layout the divider is hidden whatever its position, overriding the
        // step above, and then gets the grid's dark-mode config.
        if(SearchGridLayout.isNewLayoutEnabled()){
            View view = divider;
            if (view != null) {
                ViewUtils2.hideView(view);
            }
            View view2 = divider;
            if (view2 != null) {
                SearchGridLayout.INSTANCE.getClass();
                DarkModeChecker2.applyDarkModeTo(SearchGridLayout.darkModeConfig, view2);
            }
        }

        // A non-empty title is shown and the card gets a 4 dp bottom margin. Otherwise the text is
        // cleared and the title set to GONE (8), so a recycled holder does not show an old title.
        if (StringParser.isNotEmpty(customContent.getTitle())) {
            if (titleView != null) {
                titleView.setText(customContent.getTitle());
            }
            if (titleView != null) {
                ViewUtils5.setViewVisibility(titleView, 0);
            }
            final ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // The margin is set only when the item's layout params support margins, and the
            // empty-title branch does not reset it.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).bottomMargin = PixelUtils.toPixelOffset(DimenUtils.dpToPx(4));
            }
        } else {
            if (titleView != null) {
                titleView.setText(null);
            }
            if (titleView != null) {
                ViewUtils5.setViewVisibility(titleView, 8);
            }
        }
        // Notify the listener for fake-nullify cards.
        CustomContent primary = feed.getCustomContent();
        // Custom content is read again from the feed. The listener fires only when fake-nullify
        // info is present and a listener was supplied.
        boolean hasFakeNullify = primary != null && primary.getFakeNullifyCardInfo() != null;
        if (hasFakeNullify && listener != null) {
            listener.onFeedPrimary(feed);
        }
    }
}
