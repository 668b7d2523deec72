/*
 * Adapter for a RecyclerView list that mixes plain title rows with checkable report rows. items is
 * a public field that starts as EmptyList2.INSTANCE, and getItemCount reads its size directly.
 * getItemViewType maps TitleItem4 to 0 and ReportItem to 1, onCreateViewHolder inflates a layout
 * and holder per type, and onBindViewHolder casts the holder back to the matching class and fills
 * it. The three type switches must agree: a new ListItem5 subtype needs a case in each, or
 * NoWhenBranchException or IllegalArgumentException is thrown. Creation also tags each item view
 * and detaches it from any unexpected parent before returning it.
 */
package app.ui;

import Y.ACListenerS97S0300000_25;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class CheckoutItemAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final CheckoutListCallback listener;
    public List<? extends ListItem5> items;

    public CheckoutItemAdapter(Context context2, CheckoutListCallback checkoutlistcallback) {
        this.context = context2;
        this.listener = checkoutlistcallback;
        this.items = EmptyList2.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The returned number is the viewType later passed to onCreateViewHolder, so 0 and 1 here
        // must match the branches there.
        ListItem5 listItem5 = ListProtector.get(this.items, i);
        if (listItem5 instanceof TitleItem4) {
            return 0;
        }
        if (listItem5 instanceof ReportItem) {
            return 1;
        }
        // Any ListItem5 subtype other than these two is rejected here and again in
        // onBindViewHolder.
        throw new NoWhenBranchException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ListItem5 listItem5 = ListProtector.get(this.items, i);
        if (listItem5 instanceof TitleItem4) {
            ((TextItemViewHolder6) viewHolder).titleView.setText(((TitleItem4) listItem5).text);
        } else if (listItem5 instanceof ReportItem) {
            // The cast is valid only because getItemViewType gave ReportItem type 1, for which
            // onCreateViewHolder built a CheckableItemViewHolder2.
            CheckableItemViewHolder2 checkableItemViewHolder2 = (CheckableItemViewHolder2) viewHolder;
            TuxTextView tuxTextView = checkableItemViewHolder2.titleView;
            ReportItem reportItem = (ReportItem) listItem5;
            tuxTextView.setText(reportItem.text);
            checkableItemViewHolder2.checkBox.setChecked(reportItem.checked);
            // Making the checkbox non-clickable keeps it from consuming taps, so a tap anywhere on
            // the row reaches the row's own click listener set just below.
            checkableItemViewHolder2.checkBox.setClickable(false);
            // The listener is built from the holder, the bound item and this adapter; because it
            // is set on every bind, a recycled row always carries the listener for its current
            // item.
            ViewUtils5.setOnClickListener(new ACListenerS97S0300000_25(viewHolder, listItem5, this, 4), viewHolder.itemView);
        } else {
            throw new NoWhenBranchException();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder invoke;
        // Type 0 gets the text-only layout and TextItemViewHolder6, type 1 the checkbox layout;
        // both find their title under R.id.sj3, and any other type throws.
        if (i != 0) {
            if (i == 1) {
                View root = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(this.context), (int) R.layout.c0u, viewGroup, false);
                invoke = new CheckableItemViewHolder2(root, (TuxTextView) root.findViewById(R.id.sj3), (TuxCheckBox) root.findViewById(R.id.siy));
            } else {
                throw new IllegalArgumentException();
            }
        } else {
            View root2 = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(this.context), (int) R.layout.c0w, viewGroup, false);
            invoke = new TextItemViewHolder6(root2, (TuxTextView) root2.findViewById(R.id.sj3));
        }
        RecyclerView.ViewHolder viewHolder = invoke;
        // Any failure while reading or setting this tag is swallowed, so tagging can never stop a
        // holder from being created.
        try {
            View view2 = viewHolder.itemView;
            if (view2 != null) {
                view2.setTag(R.id.ec2, ViewTagHelper.getTagValue(viewGroup));
            }
        } catch (Throwable unused) {
        }
        // Unlike the tag above, this one sits outside any try, so an exception here propagates to
        // the caller.
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // A freshly inflated item view must not already have a parent; detach it if it does.
            if (viewHolder.itemView.getParent() != null) {
                // z defaults to true, so the detach still runs when the settings lookup throws.
                boolean z = true;
                try {
                    SettingsManager.getInstance().getClass();
                    // The settings switch catch_onCreateViewHolder_crash can turn the detach off,
                    // in which case the view is returned still attached.
                    z = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    StringBuilder sb = new StringBuilder("onCreateViewHolder getParent() != null crash hook, holder ");
                    sb.append(viewHolder.getClass().getName());
                    sb.append(" parent ");
                    sb.append(viewGroup.getClass().getName());
                    sb.append(" viewType ");
                    sb.append(i);
                    // The log line names the holder class, the parent class and the view type,
                    // e.g. viewType 1 for a checkable row.
                    ErrorReporter22.log(sb.toString());
                    ViewGroup viewGroup2 = (ViewGroup) viewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        // RecyclerView rejects a newly created holder whose view already has a
                        // parent, so detaching here avoids that failure when the holder is added.
                        ViewUtils5.removeFromParent(viewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // An exception in the check goes to both reporters, and the holder is still returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Stores the class name of the holder just created in a static field that every creation
        // overwrites.
        CrashContext.lastViewHolderName = viewHolder.getClass().getName();
        return viewHolder;
    }
}
