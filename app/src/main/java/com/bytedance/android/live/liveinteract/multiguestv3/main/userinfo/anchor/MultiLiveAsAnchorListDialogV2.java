package com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.EmoteAdapter3;
import app.ui.Logger26;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The multi-guest anchor list of a host: the anchors' ranks and follower counts by user id, the
 * banner above the list, and the items reported as seen while the list scrolls.
 */
public class MultiLiveAsAnchorListDialogV2 extends DialogFragment {
    public static final String KEY_REQUEST_PAGE = "request_page";

    public final Lazy<HashMap<Long, Integer>> rankByUidMap = LazyKt.lazy(HashMap::new);
    public final Lazy<HashMap<Long, Long>> followerCountMap = LazyKt.lazy(HashMap::new);
    /** The adapter positions already reported as seen, each reported once. */
    public final Set<Integer> reportedPositions = new HashSet<>();
    public final Set<Integer> closedBanners = new HashSet<>();
    public String requestPage;

    public Integer getRankByUid(long uid) {
        return rankByUidMap.getValue().get(uid);
    }

    public Long getCoinsByUid(long uid) {
        return followerCountMap.getValue().get(uid);
    }

    public String getRequestPageNotNone() {
        if (requestPage == null) {
            Bundle args = getArguments();
            requestPage = args != null ? args.getString(KEY_REQUEST_PAGE) : null;
        }
        return requestPage == null ? "" : requestPage;
    }

    /** Reports, once each, the items between the first and last visible positions. */
    public void reportVisibleItems(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        if (!(recyclerView.getAdapter() instanceof EmoteAdapter3)) {
            return;
        }
        List<Object> items = ((EmoteAdapter3) recyclerView.getAdapter()).items;
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (items == null || first < 0) {
            return;
        }
        for (int i = first; i <= last && i < items.size(); i++) {
            if (reportedPositions.add(i)) {
                Logger26.log("MultiLiveAsAnchorListDialogV2", "item shown at " + i + " on " + getRequestPageNotNone());
            }
        }
    }

    /** Opens the banner's link. */
    public void onBannerClick(String schema, String bannerId) {
        Logger26.log("MultiLiveAsAnchorListDialogV2", "banner clicked: " + bannerId);
        if (TextUtils.isEmpty(schema) || getContext() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schema));
        intent.setPackage(getContext().getPackageName());
        try {
            startActivity(intent);
        } catch (RuntimeException e) {
            Logger26.log("MultiLiveAsAnchorListDialogV2", "no page for " + schema);
        }
    }

    public void onBannerClosed(int position) {
        closedBanners.add(position);
    }
}
