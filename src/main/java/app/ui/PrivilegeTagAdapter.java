/*
 * RecyclerView adapter for privilege tags in which every row uses one holder type, chosen by the
 * type given at construction. submitTags replaces the backing list and refreshes all rows. Because
 * getItemViewType returns the fixed type, onCreateViewHolder maps it to a holder class and layout.
 * onBindViewHolder hands each holder its tag plus the whole list. New holders also get parent tags
 * on their item view and are detached from any earlier parent, under a remote setting.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import webcast.api.sub.PrivilegeTag;

/**
 * 特权标签列表适配器，所有条目使用构造时传入的列表类型
 */
public final class PrivilegeTagAdapter extends RecyclerAdapter {

    public final Fragment fragment;

    /**
     * Returned for every position, so all rows share one holder type.
     */
    public final int viewType;

    public final List<PrivilegeTag> tags = new ArrayList<>();


    /**
     * @param fragment 传递给ViewHolder使用
     * @param type     列表类型，不同的类型显示不同的内容
     */
    public PrivilegeTagAdapter(SubscriptionPrivilegeDetailFragment fragment, int type) {
        this.fragment = fragment;
        viewType = type;
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params and RecyclerView adds the
     * view itself.
     */
    public static final View inflateItem(@LayoutRes int layoutRes, @NonNull ViewGroup parentView) {
        return ViewUtils5.inflate(
                ViewUtils5.getLayoutInflater(parentView.getContext()),
                layoutRes,
                parentView,
                false
        );
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        boolean catchCrash = true;
        RecyclerView.ViewHolder holder;
        // The parameter shadows the field but equals it, because getItemViewType returns the
        // field. Types 2 and 4 both use IconTagViewHolder with different layouts, and any type
        // outside 1 to 4 falls back to the type 1 holder.
        if (viewType == 1) {
            holder = new TuxTagViewHolder(inflateItem(R.layout.hgw, parent), fragment);
        } else if (viewType == 2) {
            holder = new IconTagViewHolder(inflateItem(R.layout.hg_, parent), fragment);
        } else if (viewType == 3) {
            holder = new TextTagViewHolder(inflateItem(R.layout.hg9, parent));
        } else if (viewType == 4) {
            holder = new IconTagViewHolder(inflateItem(R.layout.hga, parent), fragment);
        } else {
            holder = new TuxTagViewHolder(inflateItem(R.layout.hgw, parent), fragment);
        }
        // Failures while tagging are swallowed so that they never stop holder creation.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ParentTagProvider.getTag(parent));
            }
        } catch (Throwable e) {
            // 设置tag失败时忽略
        }
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        // itemView已经有parent时先将其移除，避免后续添加时崩溃
        try {
            // An item view that already has a parent would fail when RecyclerView adds it. When
            // the setting allows, which is the default, the case is logged with the holder class,
            // parent class and view type, and the view is then detached.
            if (holder.itemView.getParent() != null) {
                try {
                    SettingsManager.getInstance();
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                    // 读取配置失败时使用默认值
                }
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.getClass().getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils5.detachFromParent(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            // An exception in the detach path is reported to both monitors, and the holder is
            // still returned.
            ExceptionMonitor.report(e);
            CrashReporter.report(e);
        }
        ViewHolderTracker.lastHolderName = holder.getClass().getName();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Passing the whole list lets a holder open a dialog covering every tag, not only the
        // clicked one.
        PrivilegeTag tag = ListProtector.get(tags, position);
        ((PrivilegeTagViewHolder) holder).bind(tag, tags);
    }

    /**
     * The elements are copied into the owned list, so later structural changes to the caller's
     * list do not reach the adapter.
     */
    public final void submitTags(List<PrivilegeTag> list) {
        tags.clear();
        tags.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public int getItemViewType(int position) {
        //直接返回type，不用根据数据内容判断最终的ViewHolder
        return viewType;
    }
}
