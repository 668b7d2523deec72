/*
 * Adapter for the emote list, which starts collapsed to a fixed number of cells and can be
 * expanded. It owns the shared state its holders and click listeners use: the emote list, the one
 * open preview popup, and a lazily created performance tracker. It creates square EmoteViewHolder
 * cells, tags them with parent information, and detaches any item view that arrives already
 * attached to a parent.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class EmoteListAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final int itemSize;
    public final SubscriptionPrivilegeDetailFragment fragment;
    public final List<EmoteModel> emotes;
    /**
     * Number of cells shown while collapsed, fixed at 5.
     */
    public final int collapsedCount;
    /**
     * The currently shown preview popup. The preview click listener dismisses it before opening a
     * new one.
     */
    public PopupWindow popupWindow;
    public final DeferredValue2 viewModel;

    public boolean collapsed;

    /**
     * Read by the preview click listener for the popup margin.
     */
    public final EmoteListViewHolder viewHolder;

    public EmoteListAdapter(EmoteListViewHolder holder,
                            Context context,
                            int itemSize,
                            SubscriptionPrivilegeDetailFragment fragment) {
        this.viewHolder = holder;
        this.context = context;
        this.itemSize = itemSize;
        this.fragment = fragment;
        this.collapsedCount = 5;
        this.emotes = new ArrayList<>();
        this.collapsed = true;
        // The tracker is resolved on first getValue through EmoteTrackerFunction, using the
        // fragment passed in here.
        this.viewModel = LazyFactory2.lazy(new EmoteTrackerFunction(this));
    }

    @Override
    public int getItemCount() {
        // While collapsed the count is 5 whatever the list size. With 3 emotes, positions 3 and 4
        // are still bound, and bind returns early for them because getOrNull yields null.
        return collapsed ? collapsedCount : emotes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseBadgeViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int resId = R.layout.hgk;
        Context context1 = this.context;
        // Inflated without attaching; RecyclerView attaches the view itself.
        View rootView = ViewUtils5.inflate(ViewUtils5.layoutContext(context1), resId, parent, /*attachToParent=*/false);

        EmoteViewHolder holder = new EmoteViewHolder(this, rootView);

        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        // Width and height both equal itemSize, so each cell is square.
        lp.width = itemSize;
        lp.height = itemSize;
        ViewUtils5.setLayoutParams(rootView, lp);

        // Any failure while tagging is swallowed so that view creation continues.
        try {
            View itemView1 = holder.itemView;
            if (itemView1 != null) {
                itemView1.setTag(R.id.ec2, ViewTagHelper.resolveTag(parent));
            }
        } catch (Throwable ignored) {
        }

        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            ViewParent parent1 = holder.itemView.getParent();
            if (parent1 != null) {
                boolean shouldInvoke;
                try {
                    // If the setting cannot be read, the default is to run the detach hook.
                    boolean enable = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                    shouldInvoke = enable;
                } catch (Exception e) {
                    shouldInvoke = true;
                }
                if (shouldInvoke) {
                    StringBuilder sb = new StringBuilder("onCreateViewHolder getParent() != null crash hook, holder ");
                    sb.append(EmoteViewHolder.class.getName());
                    sb.append(" parent ");
                    sb.append(parent.getClass().getName());
                    sb.append(" viewType ");
                    sb.append(viewType);
                    ErrorReporter22.report(sb.toString());

                    // Re-reads the parent just before removing, and removes the view only if it is
                    // still attached.
                    parent1 = holder.itemView.getParent();
                    if (parent1 != null) {
                        ViewUtils5.removeFromParent(holder.itemView, (ViewGroup) parent1);
                    }
                }
            }
        } catch (Exception e) {
            // Errors inside the hook are logged and reported, and the holder is still returned.
            ExceptionLogger.log(e);
            ExceptionMonitor.report(e);
        }
        CrashContext.currentHolderName = EmoteViewHolder.class.getName();

        return holder;
    }

}
