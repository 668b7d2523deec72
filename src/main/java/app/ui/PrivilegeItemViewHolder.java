/*
 * Turns a subscription privilege detail response into four compact rows: creator chat room,
 * sub-only live chat, sub-only live and sub note. bindData reads the response's exclusive content
 * and sub-note info and shows or hides each row. Each visible row is filled through bindRow, which
 * sets the title, the subtitle and an icon. When the hosting fragment is in landscape mode, the
 * dark icon variant is used. getTrackingParams reports the live and chat counts as strings for
 * tracking.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

import webcast.api.sub.ExclusiveContent;
import webcast.api.sub.GetSubPrivilegeDetailResponse;

/**
 * Holder for the four privilege rows. Every row may be absent from the layout, so each use below
 * checks it for null first.
 */
public final class PrivilegeItemViewHolder extends SubPrivilegeItemHolder {
    public final PrivilegeItemCompactView creatorChatView;
    public final PrivilegeItemCompactView subOnlyChatView;
    public final PrivilegeItemCompactView subOnlyLiveView;
    public final PrivilegeItemCompactView subNoteView;

    /**
     * Looks up the four rows by id once, when the holder is created. bindData can then toggle and
     * fill them on every rebind without searching the layout again.
     */
    public PrivilegeItemViewHolder(View container) {
        super(container);
        creatorChatView = (PrivilegeItemCompactView) container.findViewById(R.id.m5r);
        subOnlyChatView = (PrivilegeItemCompactView) container.findViewById(R.id.m5s);
        subOnlyLiveView = (PrivilegeItemCompactView) container.findViewById(R.id.m5t);
        subNoteView = (PrivilegeItemCompactView) container.findViewById(R.id.m5u);
    }

    /**
     * Fills one row. A null row is skipped. The subtitle must be non-null because its length is
     * read, so callers turn a null description into "" before calling.
     */
    public static void bindRow(PrivilegeItemCompactView row, String title, String iconName, String subtitle) {
        if (row != null) {
            row.getTitle().setText(title);
            if (subtitle.length() == 0) {
                // Without a subtitle the title is anchored to the bottom and the subtitle is hidden.
                ViewGroup.LayoutParams layoutParams = row.getTitle().getLayoutParams();
                ConstraintLayoutParams constraintParams;
                if (layoutParams instanceof ConstraintLayoutParams) {
                    constraintParams = (ConstraintLayoutParams) layoutParams;
                    constraintParams.bottomToBottom = R.id.ji4;
                } else {
                    constraintParams = null;
                }
                // The params are reapplied even when they are not constraint params, in which case
                // null is passed. This makes the new bottom anchor take effect.
                ViewUtils5.setLayoutParams(row.getTitle(), constraintParams);
                // 8 is View.GONE, so the empty subtitle takes no space.
                ViewUtils5.applyVisibility(row.getSubtitle(), 8);
            } else {
                row.getSubtitle().setText(subtitle);
            }
            // The icon is loaded by its file name under a fixed group key. This happens whether or
            // not the subtitle was shown.
            LiveImageLoader.loadImage(row.getIcon(), "tiktok_live_broadcast_demand_5", iconName);
        }
    }

    /**
     * Casts the item to SubPrivilegeItem and runs the one-time bind first. It then decides each
     * row independently, so any mix of the four rows can be visible.
     */
    @Override
    public final void bindData(PrivilegeItem privilegeItem) {
        SubPrivilegeItem uiModel = (SubPrivilegeItem) privilegeItem;
        bindItemOnce(uiModel);

        // With no data, the rows keep whatever visibility and content they had before.
        GetSubPrivilegeDetailResponse.Data data = uiModel.data;
        if (data != null) {
            ExclusiveContent exclusiveContent = data.exclusiveContent;
            if (exclusiveContent != null && exclusiveContent.shouldShowCreatorChatRoom) {
                long creatorChatRoomNum = exclusiveContent.creatorChatRoomNum;
                if (creatorChatView != null) {
                    // 0 is View.VISIBLE. The row is made visible before it is filled.
                    ViewUtils5.setVisibility(creatorChatView, 0);
                }
                String creatorChatTitle = ResourceUtils4.getStringResource(R.string.fx3);
                // The room count picks the plural form as an int and is also passed as the text
                // argument. For example, 3 rooms selects the quantity-3 form filled with "3".
                String creatorChatSubtitle = itemView.getContext().getResources().getQuantityString(R.plurals.e2, (int) creatorChatRoomNum, String.valueOf(creatorChatRoomNum));
                SubscriptionPrivilegeDetailFragment fragment = uiModel.fragment;
                // The landscape check chooses between the dark and light file names for the same
                // icon.
                bindRow(creatorChatView,
                        creatorChatTitle,
                        fragment != null && fragment.isLandscapeMode() ? "ttlive_sub_privilege_detail_creator_chat_room_dark.png" : "ttlive_sub_privilege_detail_creator_chat_room.png",
                        creatorChatSubtitle);
            } else {
                if (creatorChatView != null) {
                    ViewUtils5.setVisibility(creatorChatView, 8);
                }
            }

            ExclusiveContent exclusiveContent3 = data.exclusiveContent;
            // Stays "" unless the live description exists. An empty subtitle makes bindRow hide
            // it.
            String liveDesc = "";
            if (exclusiveContent3 != null && exclusiveContent3.shouldShowSubOnlyLiveChat) {
                if (subOnlyChatView != null) {
                    ViewUtils5.setVisibility(subOnlyChatView, 0);
                }
                String chatTitle = ResourceUtils4.getStringResource(R.string.puc);
                SubscriptionPrivilegeDetailFragment fragment = uiModel.fragment;
                String chatIcon = fragment != null && fragment.isLandscapeMode() ? "ttlive_sub_privilege_detail_sub_only_chat2_dark.png" : "ttlive_sub_privilege_detail_sub_only_chat2.png";
                ExclusiveContent exclusiveContent4 = data.exclusiveContent;
                // A missing chat description becomes "". bindRow then anchors the title to the
                // bottom and hides the subtitle.
                String chatDesc = exclusiveContent4 != null ? exclusiveContent4.subOnlyChatDescContent : null;
                if (chatDesc == null) {
                    chatDesc = "";
                }
                bindRow(subOnlyChatView, chatTitle, chatIcon, chatDesc);
            } else {
                if (subOnlyChatView != null) {
                    ViewUtils5.setVisibility(subOnlyChatView, 8);
                }
            }

            // Unlike the other rows, this one is gated by
            // ExclusiveContentCheck.hasExclusiveContent rather than by a flag on the content.
            if (ExclusiveContentCheck.hasExclusiveContent(data)) {
                if (subOnlyLiveView != null) {
                    ViewUtils5.setVisibility(subOnlyLiveView, 0);
                }
                String liveTitle = ResourceUtils4.getStringResource(R.string.pw4);
                ExclusiveContent exclusiveContent5 = data.exclusiveContent;
                if (exclusiveContent5 != null) {
                    String subOnlyLiveDescContent = exclusiveContent5.subOnlyLiveDescContent;
                    if (subOnlyLiveDescContent != null) {
                        liveDesc = subOnlyLiveDescContent;
                    }
                }
                SubscriptionPrivilegeDetailFragment fragment = uiModel.fragment;
                bindRow(subOnlyLiveView,
                        liveTitle,
                        fragment != null && fragment.isLandscapeMode() ? "ttlive_sub_privilege_detail_sub_only_live2_dark.png" : "ttlive_sub_privilege_detail_sub_only_live2.png",
                        liveDesc);
            } else {
                if (subOnlyLiveView != null) {
                    ViewUtils5.setVisibility(subOnlyLiveView, 8);
                }
            }

            GetSubPrivilegeDetailResponse.Data.SubNoteInfo subNoteInfo = data.subNoteInfo;
            // The note row has a fixed title and a fixed subtitle from resources. Only
            // showNoteDetail decides whether it appears.
            if (subNoteInfo != null && subNoteInfo.showNoteDetail) {
                if (subNoteView != null) {
                    ViewUtils5.setVisibility(subNoteView, 0);
                }
                String noteTitle = ResourceUtils4.getStringResource(R.string.puf);
                String noteDesc = ResourceUtils4.getStringResource(R.string.pwj);
                SubscriptionPrivilegeDetailFragment fragment = uiModel.fragment;
                bindRow(subNoteView, noteTitle, fragment != null && fragment.isLandscapeMode() ? "ttlive_sub_privilege_detail_sub_note2_dark.png" : "ttlive_sub_privilege_detail_sub_note2.png", noteDesc);
            } else {
                if (subNoteView != null) {
                    ViewUtils5.setVisibility(subNoteView, 8);
                }
            }
        }
    }

    /**
     * Builds a two-entry map for tracking: sub_only_live_cnt and sub_only_chat_cnt.
     */
    @Override
    public final Map getTrackingParams(SubPrivilegeItem uiModel) {
        Pair[] pairs = new Pair[2];
        ExclusiveContent exclusiveContent = uiModel.data != null ? uiModel.data.exclusiveContent : null;
        // Missing data or exclusive content reports "0" rather than leaving the key out. For
        // example, a live count of 5 is sent as "5".
        long subOnlyLiveCnt = exclusiveContent != null ? exclusiveContent.subOnlyLiveCnt : 0L;
        pairs[0] = new Pair<>("sub_only_live_cnt", String.valueOf(subOnlyLiveCnt));
        ExclusiveContent exclusiveContent2 = uiModel.data != null ? uiModel.data.exclusiveContent : null;
        long subOnlyChatCnt = exclusiveContent2 != null ? exclusiveContent2.subOnlyChatCnt : 0L;
        pairs[1] = new Pair<>("sub_only_chat_cnt", String.valueOf(subOnlyChatCnt));
        return MapUtilsKt.mapOfPairs(pairs);
    }
}
