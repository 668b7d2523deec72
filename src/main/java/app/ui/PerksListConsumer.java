/*
 * Consumer that fills a perks card with a list of perk views. It clears the holder's container,
 * then adds every view when there are at most six. Otherwise it adds the first six and shows a
 * view-more entry whose PerksExpandClickListener adds the rest on tap. When nothing is hidden it
 * sets the holder's perksExpanded flag here, so the expand path is never needed. The binding runs
 * inside a named trace section.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.List;

public final class PerksListConsumer<T> implements Consumer2 {
    public final PgcPerksItemViewHolder holder;
    public final SubscriptionPrivilegeDetailFragment fragment;

    public PerksListConsumer(PgcPerksItemViewHolder holder, SubscriptionPrivilegeDetailFragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object t) {
        TraceSection.begin("CustomizedPerksItemViewHolder@b01.onBindViewHolder$4");
        // The argument must be a List of View objects, or the casts fail.
        List list = (List)t;
        LinearLayout linearLayout = holder.perksContainer;
        if (linearLayout != null) {
            // Clearing first keeps a rebind from stacking views left over from an earlier list.
            ViewUtils2.removeAllChildren(linearLayout);
        }
        Iterator it;
        // Example: with 4 perks, all 4 are added and the card counts as expanded. With 9 perks,
        // indices 0 to 5 are added now and 6 to 8 on tap.
        if (list.size() <= 6) {
            it = list.iterator();
            while (it.hasNext()) {
                View view = (View)it.next();
                ViewGroup viewGroup = holder.perksContainer;
                if (viewGroup != null) {
                    viewGroup.addView(view);
                }
            }
            holder.perksExpanded = true;
        } else {
            TextView textView = holder.viewMoreText;
            if (textView != null) {
                // The text is formatted with the full count, e.g. 9 for nine perks, not the 3 that
                // are hidden.
                textView.setText(ResourceUtils4.getFormattedString(R.string.pta, list.size()));
            }

            // Show the first six perks; the rest are added when the view-more entry is tapped.
            it = list.subList(0, 6).iterator();
            while (it.hasNext()) {
                View view = (View)it.next();
                ViewGroup viewGroup = holder.perksContainer;
                if (viewGroup != null) {
                    viewGroup.addView(view);
                }
            }
            ViewGroup viewGroup = holder.viewMoreLayout;
            if (viewGroup != null) {
                LiveUtilsKt.setVisible(viewGroup);
                // The listener gets this same layout, which it hides on tap, plus a subList view
                // of perks 6 onward. The backing list should therefore not change size before the
                // tap.
                ViewUtils2.setClickListener(viewGroup, new PerksExpandClickListener(holder, viewGroup, fragment, list.subList(6, list.size())));
            }
        }
        TraceSection.end("CustomizedPerksItemViewHolder@b01.onBindViewHolder$4");
    }
}
