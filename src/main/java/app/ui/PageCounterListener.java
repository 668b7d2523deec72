/*
 * Keeps a "current/total" page counter in a SpotlightBannerViewHolder's item view in sync while
 * the banner scrolls, and passes each position to a callback. Scroll-state changes and page
 * selections do nothing.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageCounterListener implements PageChangeListener {
    public final SpotlightBannerViewHolder holder;
    public final List<? extends Object> items;
    /**
     * Called with the zero-based position on each onPageScrolled event, so it may run many times
     * for one page.
     */
    public final Function1<Integer, Unit> callback;

    public PageCounterListener(SpotlightBannerViewHolder spotlightBannerViewHolder, List list, PrivilegeIconUpdate privilegeIconUpdate) {
        this.holder = spotlightBannerViewHolder;
        this.items = list;
        this.callback = privilegeIconUpdate;
    }

    // Shows "current/total" in the counter view and passes the position on
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The counter TextView is looked up on each call instead of being cached.
        TextView textView = (TextView) this.holder.itemView.findViewById(R.id.v9m);
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        // Adds one to the zero-based position, so position 2 of five items displays "3/5".
        newBuilder.append(position + 1);
        newBuilder.append('/');
        // The total is read from the list at call time, so later list changes show up on the next
        // scroll.
        StringBuilder append = newBuilder.append(this.items.size());
        textView.setText(StringBuilderUtils.toString(append));
        this.callback.invoke(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
