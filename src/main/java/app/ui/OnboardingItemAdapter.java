/*
 * Recycler adapter for the onboarding option list. Each row is bound from one OnboardingItem: its
 * selected state, an icon loaded by image path, its subtitle, and a title label chosen by
 * selection state. A click hands the item to the onItemSelected callback. A bind carrying the
 * "PAYLOAD_SELECT" payload only refreshes selection and label, so a selection change can redraw
 * rows without reloading icons. New holders come from an inflated item layout and are tagged with
 * their parent.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingItemAdapter extends RecyclerAdapter {

    public final List<OnboardingItem> items;
    public final Function1<OnboardingItem, Unit> onItemSelected;
    /**
     * The list is kept by reference, so changes to it appear at the next bind, and getItemCount
     * reads its size directly.
     */
    public OnboardingItemAdapter(List items, OnItemSelectedLambda onItemSelected) {
        super();
        this.items = items;
        this.onItemSelected = onItemSelected;
    }

    public final void onBindViewHolder(OnboardingItemViewHolder holder, int position, List<Object> payloads) {
        // Selection-only update: refresh the selected state and label
        if (payloads.contains("PAYLOAD_SELECT")) {
            holder.itemView.setSelected(ListProtector.get(this.items, position).selected);
            holder.bindLabel(ListProtector.get(this.items, position));
            return;
        }
        OnboardingItem item = ListProtector.get(this.items, position);
        // Each full bind writes the row position back into the item.
        item.position = position;
        holder.itemView.setSelected(item.selected);
        // The icon is loaded into the icon view from item.imagePath.
        ImageLoader10.load(holder.binding.iconView, "tiktok_live_pcs_onboarding_2", item.imagePath);
        holder.binding.subtitleView.setText(item.subtitle);
        holder.bindLabel(item);
        View view = holder.itemView;
        // Each full bind sets a new listener tied to this item, so a recycled row reports its
        // current item and not an earlier one.
        ViewUtils2.setClickListener(new OnboardingItemClickListener(this, item), view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        // A plain bind is treated as a full bind with an empty payload list.
        onBindViewHolder((OnboardingItemViewHolder) viewHolder, i2, new ArrayList());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2, List list3) {
        // RecyclerView's payload bind forwards to the typed overload, which checks for the
        // selection payload.
        onBindViewHolder((OnboardingItemViewHolder) viewHolder, i2, list3);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OnboardingItemBinding binding = (OnboardingItemBinding) BindingInflater.inflate(ViewUtils2.layoutInflater(parent.getContext()), R.layout.gsg, parent, false, null);
        RecyclerView.ViewHolder holder = new OnboardingItemViewHolder(binding);
        // Any failure while tagging the view is ignored, so holder creation goes on.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTags.parentTag(parent));
            }
        } catch (Throwable e) {}
        // Stores the parent's hash code as a tag on the item view.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        // A freshly created item view should have no parent; detach it if it does
        try {
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance();
                    // The setting defaults to true, including when reading it throws, so by
                    // default the view is logged and detached.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {}
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(OnboardingItemViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup currentParent = (ViewGroup) holder.itemView.getParent();
                    if (currentParent != null) {
                        // Detaching lets RecyclerView attach the view itself, because adding a
                        // view that already has a parent throws in Android.
                        ViewUtils2.removeFromParent(holder.itemView, currentParent);
                    }
                }
            }
        } catch (Exception e) {
            // Errors in this check are printed and reported, not rethrown, and the holder is still
            // returned.
            ExceptionPrinter.print(e);
            ExceptionReporter.report(e);
        }
        // Records the most recently created holder class in a shared static field.
        ViewHolderTracker.lastHolderClassName = OnboardingItemViewHolder.class.getName();
        return holder;
    }
}
