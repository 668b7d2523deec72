/*
 * RecyclerView adapter for SKU spec items that turns each item's runtime class into a view type
 * and builds a matching holder for it. Binding hands each item to its holder, attaches fresh click
 * and touch listeners that carry the position, and then forwards the holder to an optional
 * SkuSpecView2. Creation tags the item view with a fragment and a parent hash. It also detaches a
 * new item view that already has a parent, reporting the case first.
 */
package app.ui;

import Y.ATListenerS100S0101000_18;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

import app.ecommerce.clicks.AjS181S0101000_18;

public final class PdpItemAdapter extends ListAdapterBase3 {

    /**
     * When set, every bind is forwarded to this view after the holder's own bind; when null,
     * binding skips that step.
     */
    @Nullable
    public SkuSpecView2 skuSpecView;

    public PdpItemAdapter() {
        super(new DefaultDiffCallback());
    }

    @Override
    public final int getItemViewType(int position) {
        // Items of the same class share one view type and recycled holder pool; onCreateViewHolder
        // compares this value against each spec class's hashCode.
        return getItem(position).getClass().hashCode();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder is cast to SkuViewHolder, so a holder of another type throws
        // ClassCastException.
        SkuViewHolder skuViewHolder = (SkuViewHolder) holder;
        if (skuViewHolder != null) {
            skuViewHolder.bind(position, getItem(position));
        }

        // Both listeners are rebuilt on each bind so they carry the position being bound, not the
        // one the holder had before recycling.
        ViewUtils5.setClickListener(new AjS181S0101000_18(this, position, 0), skuViewHolder.itemView);

        skuViewHolder.itemView.setOnTouchListener(new ATListenerS100S0101000_18(this, position, 0));

        SkuSpecView2 specView = skuSpecView;
        if (specView != null) {
            getItem(position);
            specView.onBindViewHolder(position, skuViewHolder);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Maps the class hash back to a holder; a type matching none of the five spec classes
        // falls back to SkuTextViewHolder, the same holder TextSpec gets.
        if (viewType == BlockImageWithTextSpec.class.hashCode()) {
            holder = new SkuImageViewHolder2(parent);
        } else if (viewType == ImageHorizontalItemSpec.class.hashCode()) {
            holder = new SkuItemViewHolder3(parent);
        } else if (viewType == TextSpec.class.hashCode()) {
            holder = new SkuTextViewHolder(parent);
        } else if (viewType == BlockItemSpec.class.hashCode()) {
            holder = new SkuItemViewHolder(parent);
        } else if (viewType == ImageSpec.class.hashCode()) {
            holder = new SkuImageViewHolder3(parent);
        } else {
            holder = new SkuTextViewHolder(parent);
        }

        // Any failure while looking up or tagging the fragment is swallowed so the holder is still
        // returned.
        try {
            if (holder.itemView != null) {
                Object assemFragment = ViewTagHelper.findFragment(parent);
                holder.itemView.setTag(R.id.ec2, assemFragment);
            }
        } catch (Throwable e) {
            // ignored
        }

        // Stores the parent's hash on the item view under the xrv tag id.
        holder.itemView.setTag(R.id.xrv, parent.hashCode());

        try {
            // A new item view that already has a parent cannot be added to the RecyclerView,
            // because ViewGroup.addView rejects a child that already has one; this branch reports
            // the case and detaches the view.
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    // The catch_onCreateViewHolder_crash setting defaults to true, and if reading
                    // settings throws, catchCrash stays true.
                    SettingsManager.LIZLLL();
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                    // ignored
                }

                if (catchCrash) {
                    // The message names the holder class, the parent class and the numeric view
                    // type so the report shows which holder kind already had a parent.
                    StringBuffer sb = new StringBuffer();
                    sb.append("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.getClass().getName())
                            .append(" parent ")
                            .append(parent.getClass().getName())
                            .append(" viewType ")
                            .append(viewType);

                    ErrorReporter22.report(sb.toString());

                    ViewGroup parentGroup = (ViewGroup) holder.itemView.getParent();

                    // The cast can yield null only if getParent changed since the check; the guard
                    // avoids detaching from null.
                    if (parentGroup != null) {
                        ViewUtils5.detachFromParent(holder.itemView, parentGroup);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the hook is sent to both reporters instead of propagating, so
            // creation still returns the holder.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }

        // Records the class of the most recently created holder in shared crash context.
        CrashContext.holderClassName = holder.getClass().getName();
        return holder;
    }
}
