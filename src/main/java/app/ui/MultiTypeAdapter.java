/*
 * RecyclerView adapter that renders a mixed item list by item class. Each registered class gets a
 * view type equal to its index in types, and binders maps classes to ItemBinders in registration
 * order. getItemViewType picks the first type the item's class is assignable to,
 * onCreateViewHolder asks that type's binder for a holder, and onBindViewHolder looks up a binder
 * by the item's class and binds. Unknown types and missing binders get an empty placeholder
 * holder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiTypeAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * The index in this list is the view type id handed to RecyclerView.
     */
    public final List<Class<?>> types = new ArrayList<Class<?>>();
    /**
     * Starts as an empty list, so the item count is 0 until a list is assigned.
     */
    public List<?> items = EmptyList2.INSTANCE;

    public final Map<Class<?>, ItemBinder<?, ?>> binders = new LinkedHashMap<>();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Returns the binder of the first registered class, in insertion order, that equals the given
     * class or is a supertype of it. So if Object is registered before String, a String item gets
     * Object's binder. Returns null when nothing matches.
     */
    public final ItemBinder<?, ?> findBinder(final Class<?> any) {
        final Set<Map.Entry<Class<?>, ItemBinder<?, ?>>> entries1 = binders.entrySet();
        for (final Map.Entry<Class<?>, ItemBinder<?, ?>> entry : entries1) {
            if (entry.getKey().isAssignableFrom(any)) {
                return entry.getValue();
            }
        }
        return null;
    }

    @Override
    public final int getItemViewType(int position) {
        int i = 0;
        final List<Class<?>> list = types;
        for (Object o : list) {
            // Guards the index counter against int overflow.
            if (i < 0) {
                ListUtils9.throwIndexOverflow();
            }
            final Class<?> type = (Class<?>) o;
            // For example, with types [Base, Sub], an item of class Sub returns 0 because Base
            // matches first; -1 means no registered type matches.
            if (type.isAssignableFrom((Class<?>) ListProtector.get(items, position).getClass())) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The binder is found from the item's class, separately from the view type; with no binder
        // the row stays unbound and the hook is skipped.
        final ItemBinder<?, ?> binder = findBinder(ListProtector.get(items, position).getClass());
        if (binder instanceof ItemBinder && binder != null) {
            Object item = ListProtector.get(items, position);
            binder.onBindViewHolder(holder, item);
            ThreeArgCallback onItemBound = binder.onItemBound;
            if (onItemBound == null) {
                return;
            }
            // Runs after binding, so the hook sees an already filled holder.
            onItemBound.invoke(position, (Object) item, holder);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // A -1 from getItemViewType lands here and gets a bare empty view.
        if (viewType < 0 || viewType >= types.size()) {
            viewHolder = new EmptyViewHolder2(new View(parent.getContext()));
        } else {
            final ItemBinder<?, ?> binder = findBinder(ListProtector.get(types, viewType));
            // A binder that returns null also falls back to an empty view, so this method never
            // returns null.
            if (binder == null || (viewHolder = binder.onCreateViewHolder((RecyclerView) parent)) == null) {
                viewHolder = new EmptyViewHolder2(new View(parent.getContext()));
            }
        }

        try {
            View itemView = viewHolder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, FragmentFinderExt.find(parent));
            }
        } catch (Throwable th) {
        }
        viewHolder.itemView.setTag(R.id.xrv, parent.hashCode());
        try {
            // Detaches a view that already has a parent unless the setting turns this off; any
            // error is reported, not thrown.
            if (viewHolder.itemView.getParent() != null) {
                boolean enable = true;
                try {
                    enable = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (enable) {
                    ErrorReporter19.report("onCreateViewHolder getParent() != null crash hook, holder " + viewHolder.getClass().getName() + " parent " + parent.getClass().getName() + " viewType " + viewType);
                    ViewGroup parent2 = (ViewGroup) viewHolder.itemView.getParent();
                    if (parent2 != null) {
                        ViewUtils2.removeFromParent(viewHolder.itemView, parent2);
                    }
                }
            }
        } catch (Exception e2) {
            ExceptionReporter2.report(e2);
            ErrorReporter5.report(e2);
        }
        CrashContext.holderClassName = viewHolder.getClass().getName();
        return viewHolder;
    }
}
