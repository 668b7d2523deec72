/*
 * Shows guide cards in a RecyclerView. onCreateViewHolder inflates a card, tags its view and
 * detaches it if it already has a parent; onBindViewHolder fills the holder from items, sets
 * button style and arrow from buttonState, and chooses a click action by title id. items is stored
 * as passed, not copied, so later changes by the caller show up on the next bind.
 */
package app.ui;

import Y.ACListenerS51S0101000_12;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class GuideCardAdapter extends RecyclerAdapter {
    public final ArrayList<GuideCardData> items;
    public final HostActivity activity;
    /**
     * Target y position in pixels for adjustButtonMargin; it starts at 150dp and is public and
     * mutable.
     */
    public int bottomLimit;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // Pushes the button down so that it sits above the bottom limit of the card.
    public final void adjustButtonMargin(GuideCardViewHolder holder) {
        // Uses laid-out positions, so the result means something only after layout. Example:
        // bottomLimit 450, button bottom 300 and 16dp at 48 give extraSpace 102; a negative value
        // moves the button up instead.
        int extraSpace = this.bottomLimit - holder.button.getBottom() - DensityUtils9.dp(16.0);
        int buttonHeight = holder.button.getBottom() - holder.button.getTop();
        // The current gap between doc and button plus extraSpace: with button top 200, bottom 300
        // and doc bottom 180, a gap of 20 becomes a top margin of 122.
        int topMargin = holder.button.getBottom() - holder.doc.getBottom() - buttonHeight + extraSpace;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.button.getLayoutParams();
        marginLayoutParams.setMargins(0, topMargin, 0, DensityUtils9.dp(16.0));
        ViewUtils5.setLayoutParams(holder.button, marginLayoutParams);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        final GuideCardViewHolder holder = (GuideCardViewHolder) viewHolder;
        // Each bind adds a new pre-draw listener that holds this holder and adapter.
        ViewUtils5.addPreDrawListener(holder.container.getViewTreeObserver(), new PreDrawListener3(holder, this, 0));
        holder.icon.setIconRes(ListProtector.get(items, n).icon);
        holder.title.setText(ListProtector.get(items, n).title);
        holder.doc.setText(ListProtector.get(items, n).doc);
        holder.button.setText(ListProtector.get(items, n).button);
        // Reset because holders are reused, and the dwd branch may have disabled this button on an
        // earlier bind.
        holder.button.setEnabled(true);
        if (ListProtector.get(items, n).buttonState) {
            holder.button.setButtonVariant(0);
            // 8 and 0 are View.GONE and View.VISIBLE.
            ViewUtils5.setVisibility(holder.arrow, 8);
        } else {
            holder.button.setButtonVariant(1);
            ViewUtils5.setVisibility(holder.arrow, 0);
        }
        // The last listener argument, 0 to 3, is different for each matching title; other titles
        // get no listener in this bind.
        int n2 = ListProtector.get(items, n).title;
        if (n2 == R.string.k7p) {
            ViewUtils5.setOnClickListener(holder.button, new ACListenerS51S0101000_12(this, n, 0));
        } else if (n2 == R.string.k7l) {
            ViewUtils5.setOnClickListener(holder.button, new ACListenerS51S0101000_12(this, n, 1));
        } else if (n2 == R.string.dwd) {
            // A dwd card whose buttonState is false is disabled and switched back to variant 0,
            // while its arrow stays visible.
            if (!ListProtector.get(items, n).buttonState) {
                holder.button.setEnabled(false);
                holder.button.setButtonVariant(0);
            } else {
                ViewUtils5.setOnClickListener(holder.button, new ACListenerS51S0101000_12(this, n, 2));
            }
        } else if (n2 == R.string.k7h) {
            ViewUtils5.setOnClickListener(holder.button, new ACListenerS51S0101000_12(this, n, 3));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(viewGroup.getContext()), R.layout.eik, viewGroup, false);
        RecyclerView.ViewHolder holder = new GuideCardViewHolder(view);
        // A failed fragment lookup is swallowed, so tagging never stops holder creation.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.findFragment(viewGroup));
            }
        }
        catch (Throwable ignored) {}
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // Inflating with attachToRoot false normally leaves no parent; this branch handles an
            // item view that already has one.
            if (holder.itemView.getParent() != null) {
                ViewGroup viewGroup3;
                boolean flag = true;
                try {
                    // The switch defaults to true and stays true if reading it throws.
                    flag = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                }
                catch (Exception exception) {}
                if (flag) {
                    StringBuffer stringBuffer = new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ");
                    stringBuffer.append(GuideCardViewHolder.class.getName());
                    stringBuffer.append(" parent ");
                    stringBuffer.append(viewGroup.getClass().getName());
                    stringBuffer.append(" viewType ");
                    stringBuffer.append(n);
                    // With the switch on, a message naming the holder class, parent class and view
                    // type is reported, then the view is removed from its parent.
                    ErrorReporter22.report(stringBuffer.toString());
                    viewGroup3 = (ViewGroup) holder.itemView.getParent();
                    if (viewGroup3 != null) {
                        ViewUtils5.removeFromParent(holder.itemView, viewGroup3);
                    }
                }
            }
        }
        catch (Exception exception) {
            // Failures in this check go to two reporters, and creation goes on.
            ExceptionReporter2.report(exception);
            ErrorReporter5.report(exception);
        }
        CrashContext.lastViewHolder = GuideCardViewHolder.class.getName();
        return holder;
    }

    public GuideCardAdapter(ArrayList<GuideCardData> arrayList, HostActivity hostActivity) {
        this.items = arrayList;
        this.activity = hostActivity;
        this.bottomLimit = DensityUtils9.dp(150.0);
    }
}
