/*
 * Shows a searchable list of AdminItem rows in a RecyclerView. setData fills allItems, the full
 * set after exclusions, and items, the rows currently displayed. filter rebuilds items from
 * allItems and reports through onEmptyStateChanged whether anything is left, and removeItem drops
 * an entry from both lists. Each row is a SimpleModeratorViewHolder that receives the shared
 * allItems list, and onBindViewHolder hands it the item at its position through bind.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

public final class HostListAdapter extends RecyclerAdapter {
    /**
     * Rows currently displayed; filter replaces this with a new list object, while allItems stays
     * the same object throughout.
     */
    public List<AdminItem> items;
    /**
     * The same list object is passed to every view holder this adapter creates.
     */
    public final List<AdminItem> allItems;
    public final DataChannel dataChannel;
    public final String source;
    public final long ownerId;
    public final boolean optionEnabled;
    public final boolean secondaryOptionEnabled;
    /**
     * Optional callback, called with true when filtering leaves no rows and false otherwise.
     */
    public Function1<? super Boolean, Unit> onEmptyStateChanged;

    public HostListAdapter(long j, DataChannel dataChannel, String str, boolean z, boolean z2) {
        this.dataChannel = dataChannel;
        this.source = str;
        this.ownerId = j;
        this.optionEnabled = z;
        this.secondaryOptionEnabled = z2;
        this.items = new ArrayList();
        this.allItems = new ArrayList();
    }

    /**
     * An item is kept when a0.LJJIIJZLJL, called with the item's nickname, the query and true,
     * reports true. If it does not, the same test runs on displayId. A null field skips its call,
     * and LiveUtilsKt.isTrue receives null for it instead.
     */
    public final void filter(String str) {
        List list2 = this.allItems;
        ArrayList arrayList = new ArrayList();
        for (Object obj : (ArrayList) list2) {
            AdminItem adminItem = (AdminItem) obj;
            Boolean bool = null;
            String str2 = adminItem.nickname;
            if (!LiveUtilsKt.isTrue(str2 == null ? null : Boolean.valueOf(a0.LJJIIJZLJL(str2, str, true)))) {
                String str3 = adminItem.displayId;
                if (str3 != null) {
                    bool = Boolean.valueOf(a0.LJJIIJZLJL(str3, str, true));
                }
                if (!LiveUtilsKt.isTrue(bool)) {
                    // Skips the add below, so an item is dropped only when neither the nickname
                    // test nor the displayId test reported true.
                    continue;
                }
            }
            arrayList.add(obj);
        }
        this.items = new ArrayList((List) arrayList);
        notifyDataSetChanged();
        // Runs on every filter call after the refresh, even when the row count did not change.
        Function1<? super Boolean, Unit> function1 = this.onEmptyStateChanged;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(((ArrayList) this.items).isEmpty()));
        }
    }

    /**
     * Scans the whole list and keeps the last item whose userId matches, then removes that object
     * from both lists. An unknown id changes nothing and triggers no refresh.
     */
    public final void removeItem(long j) {
        AdminItem adminItem = null;
        for (AdminItem item : this.allItems) {
            if (item.userId == j) {
                adminItem = item;
            }
        }
        if (adminItem != null) {
            ((ArrayList) this.allItems).remove(adminItem);
            ((ArrayList) this.items).remove(adminItem);
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated with attachToRoot false, because RecyclerView attaches item views
        // itself.
        View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(viewGroup.getContext()), R.layout.gnz, viewGroup, false);
        RecyclerView.ViewHolder simpleModeratorViewHolder = new SimpleModeratorViewHolder(this.dataChannel, view, this.source, this.ownerId, LiveUtilsKt.getChannelId(this.dataChannel), this.optionEnabled, this.allItems, this.secondaryOptionEnabled);
        try {
            View itemView = simpleModeratorViewHolder.itemView;
            if (itemView != null) {
                // Tag lookup failures are swallowed so that creating the row never depends on this
                // tag.
                itemView.setTag(R.id.ec2, ViewTagHelper.findTag(viewGroup));
            }
        } catch (Throwable unused) {
        }
        // Stores the parent's hash code on the item view under R.id.xrv.
        simpleModeratorViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // Android throws when adding a view that already has a parent. When the setting
            // catch_onCreateViewHolder_crash is on, the view is detached here and the case
            // reported. The setting defaults to true, and also counts as true when reading it
            // throws.
            if (simpleModeratorViewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager instance = SettingsManager.getInstance();
                    instance.getClass();
                    z = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    StringBuffer stringBuffer = new StringBuffer("");
                    stringBuffer.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    stringBuffer.append(simpleModeratorViewHolder.getClass().getName());
                    stringBuffer.append(" parent ");
                    stringBuffer.append(viewGroup.getClass().getName());
                    stringBuffer.append(" viewType ");
                    stringBuffer.append(i);
                    ErrorReporter22.report(stringBuffer.toString());
                    ViewGroup viewGroup2 = (ViewGroup) simpleModeratorViewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.removeFromParent(simpleModeratorViewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions in this block are reported to both reporters, and the holder is still
            // returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Records the class name of the holder being created in CrashContext.current.
        CrashContext.current = simpleModeratorViewHolder.getClass().getName();
        return simpleModeratorViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((BaseViewHolder2) viewHolder).bind(ListProtector.get(this.items, i));
    }

    /**
     * Keeps items whose userId is not ownerId and whose hidden flag LiveUtilsKt.isFalse accepts,
     * then puts that result into both lists. For example, with ownerId 7 and shown items for users
     * 7 and 9, both lists end up holding only user 9. A null or empty input returns early, leaving
     * the current rows untouched, and onEmptyStateChanged is not called.
     */
    public final void setData(List<AdminItem> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                List arrayList = new ArrayList();
                for (Object obj : list) {
                    AdminItem adminItem = (AdminItem) obj;
                    if (adminItem.userId != this.ownerId && LiveUtilsKt.isFalse(adminItem.hidden)) {
                        arrayList.add(obj);
                    }
                }
                this.allItems.clear();
                this.allItems.addAll(arrayList);
                this.items.clear();
                this.items.addAll(arrayList);
                notifyDataSetChanged();
            }
        }
    }
}
