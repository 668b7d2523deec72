/*
 * Binds a list of perk views into a holder. It clears the container, then shows every perk when
 * there are six or fewer, or the first six plus a count text and a visible expand area when there
 * are more. The rest go to a PerksExpandClickListener2, which appends them on click; trace markers
 * wrap the whole bind.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.List;

public final class PerksListConsumer2<T> implements Consumer2 {
    public final PerksViewHolder holder;
    public final SubscriptionPrivilegeDetailFragment fragment;

    public PerksListConsumer2(PerksViewHolder holder, SubscriptionPrivilegeDetailFragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("CustomizedPerksItemViewHolder@91f2.onBindViewHolder$4");
        List perks = (List) t;
        LinearLayout container = holder.container;
        if (container != null) {
            // Cleared first so a rebind does not stack new views on top of the old ones.
            ViewUtils5.clearChildren(container);
        }
        // At most six perks are shown at once; the rest are added when the expand area is clicked.
        if (perks.size() <= 6) {
            PerksViewHolder holder = this.holder;
            Iterator iterator = perks.iterator();
            while (iterator.hasNext()) {
                View view = (View) iterator.next();
                ViewGroup container2 = holder.container;
                if (container2 != null) {
                    container2.addView(view);
                }
            }
            PerksViewHolder holder2 = this.holder;
            // Nothing is held back, so the holder is marked expanded at once.
            holder2.expanded = true;
        } else {
            TextView countView = holder.countView;
            if (countView != null) {
                // The count text uses the full list size, for example 9 for nine perks, not the
                // six shown.
                countView.setText(DisplayUtils3.getStringFormatted(R.string.pta, perks.size()));
            }
            // Both are subList views over the incoming list: with nine perks, indices 0 to 5 are
            // shown now and 6 to 8 wait for the expand click.
            List list = perks.subList(0, 6);
            List list2 = perks.subList(6, perks.size());
            PerksViewHolder holder = this.holder;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                View view = (View) iterator.next();
                ViewGroup container2 = holder.container;
                if (container2 != null) {
                    container2.addView(view);
                }
            }
            // expanded is left unchanged in this branch; the expand listener sets it once the rest
            // are added.
            PerksViewHolder holder2 = this.holder;
            ViewGroup expandContainer = holder2.expandContainer;
            if (expandContainer != null) {
                SubscriptionPrivilegeDetailFragment fragment = this.fragment;
                LiveUtilsKt.setVisible(expandContainer);
                // Without an expand container no listener is built, so the perks past the sixth
                // are never added.
                ViewUtils5.onNextLayout(expandContainer, new PerksExpandClickListener2(holder2, expandContainer, fragment, list2));
            }
        }
        TraceLogger.end("CustomizedPerksItemViewHolder@91f2.onBindViewHolder$4");
    }
}
