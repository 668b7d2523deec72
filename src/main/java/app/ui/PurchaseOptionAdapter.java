/*
 * RecyclerView adapter for a list of purchase options, each shown with a store price, an optional
 * discount label and a selected state. setOptions replaces the backing list, and applyIapPrices
 * later fills each item's displayed price from a map keyed by IAP id; both refresh the whole list.
 * Binding copies item data into ActionHost holders and attaches a click listener built from the
 * holder, the item and the position. The click callback and the selectable flag are handed to each
 * holder when it is created.
 */
package app.ui;

import Y.ACListenerS43S0201000_5;
import Y.ARunnableS71S0200000_5;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.model.PriceInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PurchaseOptionAdapter extends SimpleRecyclerAdapter {
    public final int itemTag;
    public final boolean isSelectable;
    public final Function2<Integer, PurchaseOptionItem, Unit> onItemClick;
    public final List<PurchaseOptionItem> options;
    public final int styleAttr;

    public PurchaseOptionAdapter(int itemTag, Function2 onItemClick, boolean isSelectable) {
        this.isSelectable = isSelectable;
        this.styleAttr = R.attr.a0r;
        this.itemTag = itemTag;
        this.onItemClick = onItemClick;
        this.options = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    /**
     * Takes each price from the discounted price's IAP id when a discounted price exists,
     * otherwise from the regular price's id. A missing price or map entry gives an empty string,
     * overwriting any earlier value; for example, a discount whose id is absent from the map
     * yields "" even if the regular price's id is present.
     */
    public final void applyIapPrices(Map<String, String> iapIdPrices) {
        for (PurchaseOptionItem purchaseOptionItem : this.options) {
            PriceInfo discountedPrice = purchaseOptionItem.option.getDiscountedPrice();
            String iapPrice = "";
            String mappedPrice;
            if (discountedPrice != null) {
                PriceInfo currentDiscountedPrice = purchaseOptionItem.option.getDiscountedPrice();
                if (currentDiscountedPrice != null) {
                    mappedPrice = iapIdPrices.get(currentDiscountedPrice.getIapId());
                    if (mappedPrice != null) {
                        iapPrice = mappedPrice;
                    }
                }
            } else {
                PriceInfo price = purchaseOptionItem.option.getPrice();
                if (price != null) {
                    mappedPrice = iapIdPrices.get(price.getIapId());
                    if (mappedPrice != null) {
                        iapPrice = mappedPrice;
                    }
                }
            }
            purchaseOptionItem.iapPrice = iapPrice;
        }
        notifyDataSetChanged();
    }

    /**
     * Passing null clears the list; the stored elements are the caller's own items, so later
     * changes to them appear on the next bind.
     */
    public final void setOptions(List<PurchaseOptionItem> options) {
        this.options.clear();
        if (options != null) {
            this.options.addAll(options);
        }
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i2 = i;
        ActionHost actionHost = (ActionHost) viewHolder;
        PurchaseOptionItem purchaseOptionItem = (PurchaseOptionItem) ListProtector.get(this.options, i2);
        // When the container has not been measured yet (width 0), binding the item is posted as a
        // runnable on the container instead of running now.
        if (actionHost.itemContainer.getWidth() != 0) {
            actionHost.bind(purchaseOptionItem);
        } else {
            HandlerHook.viewPost(actionHost.itemContainer, new ARunnableS71S0200000_5(actionHost, purchaseOptionItem, 61));
        }
        actionHost.priceView.setText(purchaseOptionItem.iapPrice);
        TuxTextView discountView = actionHost.discountView;
        String discountedString = purchaseOptionItem.option.getDiscountedString();
        // The discount label is VISIBLE (0) only for a non-empty discount string and GONE (8)
        // otherwise.
        ViewUtils.setVisibility(discountView, (discountedString != null && discountedString.length() != 0) ? 0 : 8);
        actionHost.discountView.setText(purchaseOptionItem.option.getDiscountedString());
        // The item shows as selected only when the holder itself is selectable.
        actionHost.itemView.setSelected(purchaseOptionItem.selected && actionHost.selectable);
        View itemView = actionHost.itemView;
        ViewUtils.setOnClickListener(new ACListenerS43S0201000_5(actionHost, purchaseOptionItem, i2, 2), itemView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without being attached, because RecyclerView attaches holder views
        // itself.
        View view = ViewUtils.inflate(ViewUtils.layoutInflaterFrom(parent.getContext()), R.layout.bis, parent, false);
        RecyclerView.ViewHolder actionHost2 = new ActionHost(this.styleAttr, this.itemTag, view, this.onItemClick, this.isSelectable);
        try {
            View itemView = actionHost2.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(parent));
            }
        } catch (Throwable unused) {
        }
        // Tags the item view with the parent's hash code.
        actionHost2.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // A freshly inflated view should have no parent; if it has one, the case is reported
            // and the view detached, unless the catch_onCreateViewHolder_crash setting is false. A
            // failed settings lookup keeps the guard on.
            if (actionHost2.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    ErrorReporter.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(ActionHost.class.getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
                    ViewGroup parent2 = (ViewGroup) actionHost2.itemView.getParent();
                    if (parent2 != null) {
                        ViewUtils.detachView(actionHost2.itemView, parent2);
                    }
                }
            }
        } catch (Exception e) {
            // Failures inside the guard are reported rather than rethrown, so the holder is still
            // returned.
            ExceptionReporter.report(e);
            CrashReporter.report(e);
        }
        // Records the holder class name for crash reports.
        CrashContext.holderClassName = ActionHost.class.getName();
        return actionHost2;
    }
}
