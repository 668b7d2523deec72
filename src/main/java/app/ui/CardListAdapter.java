/*
 * Adapts an ItemSection's item list to a RecyclerView that mixes native cards with web-backed
 * spark cards. getItemViewType passes native type codes through unchanged and gives each spark
 * item a view type taken from the section's counter. Creation and binding fold every type above
 * 9999 into one spark branch. Native types go to the first NativeCardProvider whose viewType
 * matches, while spark views are built once, cached in the section's sparkViews map and resized on
 * each bind. Creation also tags the item view and detaches it from any parent it still has.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class CardListAdapter extends RecyclerAdapter {
    /**
     * The section holds all shared state used here: items, nativeProviders, sparkViews and
     * nextViewType.
     */
    public final ItemSection owner;
    public CardListAdapter(ItemSection section) {
        this.owner = section;
    }
    @Override
    public final int getItemCount() {
        ArrayList items = owner.items;
        // owner.items is read without a null check, so it must exist before RecyclerView asks for
        // the count.
        return items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        int j = ListProtector.get(owner.items, i).typeCode;
        // Codes above 9999 mark spark items, and the cast below expects every such item to be a
        // SparkCardItem. For example, if nextViewType is 10001, the first call for a spark item
        // returns 10001 and moves the counter to 10002, and later calls read back the stored
        // 10001.
        if (j > 9999) {
            SparkCardItem item = (SparkCardItem) ListProtector.get(owner.items, i);
            Integer assigned = item.assignedViewType;
            if (assigned == null) {
                // 首次出现时分配新的 viewType
                int next = owner.nextViewType;
                // The type is stored on the item, so repeat calls and onCreateViewHolder's search
                // see the same value.
                item.assignedViewType = next;
                owner.nextViewType++;
                return next;
            }
            j = assigned;
        }
        return j;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type through getItemViewType; a spark item that already has a type just
        // returns the stored value.
        int viewType = getItemViewType(position);
        // Folds every spark type into the spark branch; for example 10003 becomes 10000.
        if (viewType > 9999) viewType = 10000;
        NativeTypeBase data = ListProtector.get(owner.items, position);
        Map<NativeTypeBase, View> sparkViews = owner.sparkViews;
        if (viewType <= 9999) {
            Object found = null;
            // Linear scan that stops at the first provider with the same viewType, so later
            // duplicates are never used.
            Iterator iterator = owner.nativeProviders.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((NativeCardProvider)next).viewType == viewType) {
                        found = next;
                        break;
                    }
                    continue;
                }
                break;
            }

            NativeCardProvider provider = (NativeCardProvider)found;
            // The matching provider's bind function is invoked through a ThreeArgCallback cast
            // with the holder, the item and the position.
            if (provider != null) {
                ((ThreeArgCallback) provider.bindHolder).invoke(holder, data, position);
            } else {
                // When no provider matches, the event is only logged and the holder stays unbound.
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("Fail to find view provider func for native card type: ").append(viewType));
            }
            return;
        } else if (!(data instanceof SparkCardItem)) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("illegal bind data for position: ").append(position));
            return;
        } else {
            SparkCardItem sparkItem = null;
            if ((ListProtector.get(owner.items, position) instanceof SparkCardItem)) {
                sparkItem = (SparkCardItem) ListProtector.get(owner.items, position);
            }

            if (sparkItem != null) {
                // The view is looked up by item object in the cache that onCreateViewHolder
                // filled.
                View sparkView = (View)sparkViews.get(sparkItem);
                if (sparkView != null) {
                    ViewGroup.LayoutParams layoutParams = sparkView.getLayoutParams();
                    // Copies the item's current height, 800 until something changes it, into the
                    // cached view's layout params and requests a new layout pass so the row
                    // resizes.
                    layoutParams.height = sparkItem.height;
                    sparkView.requestLayout();
                } else {
                    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("Fail to create spark view for position: ").append(position));
                }
            }
        }
    }

    // 视图回收时释放资源
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Every holder built by onCreateViewHolder is a CardViewHolder6. The superclass runs
        // first, then the holder frees its resources.
        CardViewHolder6 cardHolder = (CardViewHolder6)holder;
        super.onViewRecycled(cardHolder);
        cardHolder.releaseResources();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The raw viewType is kept for the spark search, which compares it against each item's
        // stored type rather than against 10000.
        int realViewType = viewType;
        if (realViewType > 9999) realViewType = 10000;
        Object targetView = null;
        CardViewHolder6 holder = null;
        if (realViewType <= 9999) {
            Object target = null;
            Iterator iterator = owner.nativeProviders.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((NativeCardProvider) next).viewType == realViewType) {
                        target = next;
                        break;
                    }
                } else {
                    break;
                }
            }

            NativeCardProvider targetProvider = (NativeCardProvider) target;
            if (targetProvider != null) {
                // The provider's factory builds the holder from the parent ViewGroup.
                holder = (CardViewHolder6) targetProvider.createHolder.invoke(viewGroup);
            } else {
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("Fail to find view provider func for native card type: ").append(realViewType));
                // Fallback holder around an empty View, so RecyclerView still receives a non-null
                // holder.
                holder = new CardViewHolder6(new View(viewGroup.getContext()));
            }
            targetView = holder;
        } else {
            // 遍历集合寻找匹配的 SparkCardItem
            int index = -1;
            // Finds the first item whose stored type equals the raw viewType; RecyclerView calls
            // getItemViewType before asking for a holder, so the type has already been stored.
            for (int i = 0; i < owner.items.size(); ++i) {
                NativeTypeBase item = ListProtector.get(owner.items, i);
                // 检查item是否是SparkCardItem，并且viewType是否匹配
                boolean isMatch = false;
                if (item instanceof SparkCardItem) {
                    Integer itemViewType = ((SparkCardItem) item).assignedViewType;
                    if (itemViewType != null && itemViewType.intValue() == viewType) {
                        isMatch = true;
                    }
                }
                if (isMatch) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // 从集合中取出匹配项
                NativeTypeBase targetItem = ListProtector.get(owner.items, index);
                // 检查已缓存的视图
                View target = (View) owner.sparkViews.get(targetItem);
                // A cached view is reused by wrapping the same View instance in a new holder; it
                // may still be attached to an earlier parent, which the detach step below handles.
                if (target != null) {
                    holder = new CardViewHolder6(target);
                    targetView = holder;
                } else {
                    if (targetItem instanceof SparkCardItem) {
                        // 创建并缓存SparkView，未加载时开始加载
                        SparkView sparkView = SparkViewFactory.createSparkView(viewGroup.getContext(), (SparkCardItem) targetItem, owner);
                        // The view is cached before loading, so later binds and creations for this
                        // item find it.
                        owner.sparkViews.put(targetItem, sparkView);
                        holder = new CardViewHolder6(sparkView);
                        targetView = holder;
                        // Starts loading only when the newly created view reports that it has not
                        // loaded yet.
                        if (!sparkView.hasLoaded()) {
                            sparkView.loadUrl();
                        }
                    }
                }
            }
            // Also covers a matched item that is not a SparkCardItem, which leaves targetView
            // null.
            if (targetView == null) {
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("fail to find target h5 do for viewType: ").append(viewType));
                holder = new CardViewHolder6(new View(viewGroup.getContext()));
                targetView = holder;
            }
        }
        // Tagging is best effort: any Throwable from resolving the tag is swallowed so creation
        // goes on.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.resolveTag(viewGroup));
            }
        } catch (Throwable e) {
        }
        // Stores the parent's hashCode on the item view.
        holder.itemView.setTag(R.id.xrv, viewGroup.hashCode());
        try {
            // RecyclerView rejects a new holder whose item view already has a parent, which can
            // happen with a reused cached spark view, so the view is detached here.
            if (holder.itemView.getParent() != null) {
                boolean doCatchCrash = true;
                try {
                    SettingsManager.getInstance();
                    // The setting defaults to true, and if the lookup throws, doCatchCrash also
                    // stays true.
                    doCatchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {}
                if (doCatchCrash) {
                    String contentMsg = new StringBuffer().append("onCreateViewHolder").append(" getParent() != null ").append("crash hook,").append(" holder ").append(targetView.getClass().getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(viewType).toString();
                    // The report names the holder class, the parent class and the viewType before
                    // the view is detached.
                    ErrorReporter22.reportMessage(contentMsg);
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        PlatformCalls.removeFromParent(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception ex) {
            // Failures inside this guard go to two reporters and do not stop the holder from being
            // returned.
            ErrorReporterUtil.report(ex);
            ErrorReporter5.report(ex);
        }

        // Records the returned holder's class name for crash context.
        CrashContext.createdClassName = targetView.getClass().getName();
        return holder;
    }
}
