/*
 * Binds the subscription privilege item that shows a title, a subtitle and a horizontal list of
 * subscription level badges. bindData records the fragment, picks the badge and levels from the
 * fragment's sub package when there is one and from the response data otherwise, chooses texts by
 * badge type, and refills the level adapter. A scroll listener is attached to the list once per
 * bind.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.chatroom.api.Badge;
import com.bytedance.android.livesdk.chatroom.api.SubLevel;
import com.bytedance.android.livesdk.chatroom.api.SubPackagePrivilege;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class PrivilegeDetailViewHolder3 extends SubPrivilegeItemHolder {
    /**
     * Replaced on every bind, and the scroll listener can reach it through this holder.
     */
    public SubscriptionPrivilegeDetailFragment detailFragment;

    public final ScalableTextView2 titleView;
    public final ScalableTextView2 subtitleView;
    public final RecyclerView levelList;
    public final LevelBadgeAdapter adapter;
    public final PrivilegeScrollListener scrollListener;

    public PrivilegeDetailViewHolder3(View itemView) {
        super(itemView);

        this.titleView = itemView.findViewById(R.id.znl);
        this.subtitleView = itemView.findViewById(R.id.yq6);
        this.levelList = itemView.findViewById(R.id.bgk);
        this.adapter = new LevelBadgeAdapter();
        this.scrollListener = new PrivilegeScrollListener(this);
    }

    @Override
    public void bindData(final PrivilegeItem item) {
        SubPrivilegeItem subPrivilegeItem = (SubPrivilegeItem) item;
        bindItemOnce(subPrivilegeItem);

        GetSubPrivilegeDetailResponse.Data data = subPrivilegeItem.data;
        SubscriptionPrivilegeDetailFragment fragment = subPrivilegeItem.fragment;
        this.detailFragment = fragment;
        // Without a fragment or a context, bindData returns and leaves the views as they were.
        if (fragment == null) {
            return;
        }
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        Badge badge;
        List<SubLevel> allLevels;
        // The fragment's sub package takes priority; the response data is used only when the
        // fragment or its sub package is null.
        SubscriptionPrivilegeDetailFragment detailFragment = this.detailFragment;
        if (detailFragment != null) {
            SubPackagePrivilege subPackage = detailFragment.getSubPackage();
            if (subPackage != null) {
                badge = subPackage.badge;
                allLevels = subPackage.allLevels;
            } else {
                badge = data.badge;
                allLevels = data.allLevels;
            }
        } else {
            badge = data.badge;
            allLevels = data.allLevels;
        }
        // Badge type 0 selects strings pw3 and pw1. A null badge or any other type falls to pw2
        // and pw0.
        if (badge != null && badge.badgeType == 0) {
            if (this.titleView != null) {
                this.titleView.setText(DisplayUtils3.getStringResource(R.string.pw3));
            }
            if (this.subtitleView != null) {
                this.subtitleView.setText(DisplayUtils3.getStringResource(R.string.pw1));
            }
        } else {
            if (this.titleView != null) {
                this.titleView.setText(DisplayUtils3.getStringResource(R.string.pw2));
            }
            if (this.subtitleView != null) {
                this.subtitleView.setText(DisplayUtils3.getStringResource(R.string.pw0));
            }
        }
        if (this.levelList != null) {
            // A new layout manager is installed on every bind.
            this.levelList.setLayoutManager(new PrivilegeLayoutManager(context));
        }
        if (this.levelList != null) {
            this.levelList.setAdapter(this.adapter);
        }
        if (this.levelList != null) {
            // Removing before adding keeps a single registration when the same holder is bound
            // again; RecyclerView would otherwise keep duplicates.
            this.levelList.removeOnScrollListener(this.scrollListener);
        }
        if (this.levelList != null) {
            this.levelList.addOnScrollListener(this.scrollListener);
        }
        LevelBadgeAdapter levelAdapter = this.adapter;
        // Null levels become an empty list, so the adapter is cleared rather than keeping stale
        // items.
        if (allLevels == null) {
            allLevels = new ArrayList<>();
        }
        levelAdapter.items.clear();
        CollectionUtils.addAllTo(allLevels, levelAdapter.items);
        levelAdapter.notifyDataSetChanged();
    }
}
