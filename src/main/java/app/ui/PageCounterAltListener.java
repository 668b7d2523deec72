/*
 * Keeps a "current/total" counter in a SubOnlySpacePrivilegeViewHolder's item view up to date as
 * pages scroll, and forwards each position to a callback. Only onPageScrolled does work;
 * scroll-state and selection events are ignored.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageCounterAltListener implements PageChangeListener {
    public final SubOnlySpacePrivilegeViewHolder $holder;
    public final List<? extends Object> $items;
    /**
     * Receives the zero-based position on every onPageScrolled call, not once per page selection.
     */
    public final Function1<Integer, Unit> $callback;

    public PageCounterAltListener(SubOnlySpacePrivilegeViewHolder subOnlySpacePrivilegeViewHolder, List list, PrivilegeIconUpdateAlt privilegeIconUpdateAlt) {
        this.$holder = subOnlySpacePrivilegeViewHolder;
        this.$items = list;
        this.$callback = privilegeIconUpdateAlt;
    }

    // Shows "current/total" in the counter view and passes the position on
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The counter view is looked up again on every scroll event rather than kept in a field.
        TextView textView = (TextView) this.$holder.itemView.findViewById(R.id.v9m);
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        // Positions are zero-based, so position 0 of three items shows "1/3".
        newBuilder.append(position + 1);
        newBuilder.append('/');
        // The total is the list size at the time of the call, so changes to the list appear on the
        // next scroll.
        StringBuilder append = newBuilder.append(this.$items.size());
        textView.setText(StringBuilderUtils.toString(append));
        this.$callback.invoke(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
