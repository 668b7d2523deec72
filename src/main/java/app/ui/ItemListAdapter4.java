/*
 * A RecyclerView adapter that flattens the items of several sections into one list, lets
 * decorators rewrite that list, and rebinds rows through a diff when a section reports a change.
 * View types are handed out lazily, one per item class. The delegate stored for a type builds its
 * holders, while binding looks the delegate up again per item. Each holder keeps the item last
 * bound to it so attach and detach can run that item's actions.
 */
package app.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemListAdapter4 extends RecyclerAdapter implements SectionListener {
    public final Context context;
    public final List<ItemListDecorator> decorators;
    public final Map<Object, ItemDelegate3> itemDelegates;
    public List<? extends BaseSheetItem> items;
    /**
     * Next view type to hand out; starts at 0 and grows by one for each newly seen item class.
     */
    public int nextViewType;
    public final List<ComponentSection> sections;
    /**
     * Filled together by getOrCreateViewType, giving class to type here and type to delegate in
     * viewTypes' counterpart.
     */
    public final SparseArray<ItemDelegate3> delegatesByViewType = new SparseArray<>();
    public final Map<Object, Integer> viewTypes = new LinkedHashMap();

    public ItemListAdapter4(Context context, List<? extends ComponentSection> sections, Map<Object, ? extends ItemDelegate3> itemDelegates) {
        this.context = context;
        this.sections = (List<ComponentSection>) sections;
        this.itemDelegates = (Map<Object, ItemDelegate3>) itemDelegates;
        this.decorators = new ArrayList();
        for (ComponentSection section : sections) {
            // Registering as listener makes a later change in any section call onSectionsChanged
            // and so refresh; the first list is built right after, with no decorators yet.
            section.setListener(this);
        }
        this.items = buildItems();
    }

    /**
     * Lookup order is the explicit delegate map by exact class, then the item itself if it is a
     * delegate, then the global registry, then a fixed-layout delegate; a map entry wins over an
     * item that implements ItemDelegate3.
     */
    public final ItemDelegate3 getHolderFactory(BaseSheetItem item) {
        ItemDelegate3 itemDelegate;
        Map<Object, ItemDelegate3> map = this.itemDelegates;
        ItemDelegate3 holderFactory = null;
        if (map != null && (itemDelegate = map.get(item.getClass())) != null) {
            holderFactory = itemDelegate;
        }
        if (holderFactory == null && (item instanceof ItemDelegate3)) {
            holderFactory = (ItemDelegate3) item;
        }
        if (holderFactory == null) {
            ItemDelegate3 classItemDelegate = ViewHolderRegistry.delegates.get(item.getClass());
            // The fallback is a new LayoutItemDelegate on every call, not a shared one.
            return classItemDelegate != null ? classItemDelegate : new LayoutItemDelegate(R.layout.fwr);
        }
        return holderFactory;
    }

    // Assigns one view type per item class, remembering the delegate that creates its holders.
    public final int getOrCreateViewType(BaseSheetItem item) {
        // Example: with classes A, B, A in order, A gets 0, B gets 1 and nextViewType becomes 2,
        // and the second A returns 0 without touching the maps.
        Integer num = this.viewTypes.get(item.getClass());
        int retValue = num != null ? num.intValue() : this.nextViewType;
        if (num == null) {
            this.viewTypes.put(item.getClass(), Integer.valueOf(this.nextViewType));
            this.delegatesByViewType.put(this.nextViewType, getHolderFactory(item));
            this.nextViewType++;
        }
        return retValue;
    }

    public final List<BaseSheetItem> buildItems() {
        List arrayList = new ArrayList();
        // Sections contribute in list order, then each decorator edits the same list in place.
        for (ComponentSection section : this.sections) {
            arrayList.addAll(section.createItems(this.context));
        }
        for (ItemListDecorator decorator : this.decorators) {
            decorator.decorateItems(arrayList);
        }
        if (arrayList.isEmpty()) {
            // An empty result is reported as an event but still returned, so the adapter shows no
            // rows.
            CommentEventReporter.sendEventWithDefaults$default("pns_tpsc_exception_page_empty", null, null, 14);
        }
        return arrayList;
    }

    @Override
    public final void refresh() {
        // Decorators update the sections before items are rebuilt, so the new list reflects their
        // changes.
        for (ItemListDecorator decorator : this.decorators) {
            decorator.applyHeaders(this.sections);
        }
        // The old list is kept only to diff against; items is replaced before the diff is applied,
        // so rows rebound by the resulting notifications read the new list.
        List<? extends BaseSheetItem> old = this.items;
        List items = buildItems();
        this.items = items;
        DiffCalculator.calculate(new ListDiffCallback4(old, items, this), true).applyTo(this);
    }

    @Override
    public final void onSectionsChanged() {
        refresh();
    }

    @Override
    public final void onEvent(MinusIconItem item) {
        notifyItemChanged(this.items.indexOf(item));
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        BaseSheetItem item = ListProtector.get(this.items, position);
        return getOrCreateViewType(item);
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder21 holder = (ItemViewHolder21) viewHolder;
        BaseSheetItem item = ListProtector.get(this.items, position);
        ItemDelegate3 holderFactory = getHolderFactory(item);
        holderFactory.bind(item, holder);
        // The item is stored after binding so the attach and detach callbacks act on the item the
        // row now shows.
        holder.item = item;
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        ItemViewHolder21 holder = (ItemViewHolder21) viewHolder;
        BaseSheetItem item = ListProtector.get(this.items, position);
        ItemDelegate3 holderFactory = getHolderFactory(item);
        // This overload ignores the payloads and also hands the delegate the position.
        holderFactory.bindAtPosition(item, holder, position);
        holder.item = item;
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The delegate was stored when getItemViewType first saw this type, which RecyclerView
        // calls before asking for a holder of that type.
        ItemDelegate3 itemDelegate = delegatesByViewType.get(viewType);
        RecyclerView.ViewHolder holder = itemDelegate.createViewHolder(this.context, parent);
        if (holder != null) {
            try {
                if (holder.itemView != null) {
                    holder.itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(parent));
                }
            } catch (Throwable unused) {
            }
        }
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // A view that already has a parent cannot be added to the list; unless the setting is
            // false, the case is logged and the view removed from that parent, and the setting
            // counts as true if reading it throws.
            if (holder.itemView.getParent() != null) {
                boolean isReportOnCreateViewHolderParentNotNil = true;
                try {
                    SettingsManager.getInstance().getClass();
                    isReportOnCreateViewHolderParentNotNil = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e2) {
                }
                if (isReportOnCreateViewHolderParentNotNil) {
                    StringBuffer sbLog = new StringBuffer();
                    ErrorReporter22.logError(sbLog.append("onCreateViewHolder getParent() != null crash hook, holder ").append(ItemViewHolder21.class.getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
                    ViewGroup par = (ViewGroup) holder.itemView.getParent();
                    if (par != null) {
                        ViewUtils5.removeFromParent(holder.itemView, par);
                    }
                }
            }
        } catch (Exception e3) {
            ExceptionReporter2.report(e3);
            ErrorReporter5.report(e3);
        }
        CrashContext.lastHolderClassName = ItemViewHolder21.class.getName();
        return holder;
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        ItemViewHolder21 holder = (ItemViewHolder21) viewHolder;
        super.onViewAttachedToWindow(holder);
        BaseSheetItem item = holder.item;
        if (item != null) {
            // primaryAction runs on every attach, so it can fire many times for one item as the
            // row scrolls in and out.
            Function0<Unit> action = item.primaryAction;
            if (action != null) {
                action.invoke();
            }
        }
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        ItemViewHolder21 holder = (ItemViewHolder21) viewHolder;
        super.onViewDetachedFromWindow(holder);
        BaseSheetItem item = holder.item;
        if (item != null) {
            Function0<Unit> action = item.detachAction;
            if (action != null) {
                action.invoke();
            }
        }
    }
}
