/*
 * Binds the row that offers more replies under a root comment in a space's comment list. bind
 * accepts only ReplySeeMoreItem and hands it to bindReplies, then attaches a
 * ReplyLoadClickListener to the count view. bindReplies reads the adapter's current items through
 * the shared view model. From them it decides whether the collapse button appears, then sets the
 * count text, divider and layout.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class ReplySeeMoreViewHolder extends SpaceCommentLegacyHolder {
    /**
     * Shared view model whose listHolder gives this holder read access to the adapter's item list.
     */
    public final SubSpaceDetailVM vm;
    public final View itemView;
    public final ViewGroup contentContainer;
    public final ScalableTextView2 replyCountView;
    public final ScalableTextView2 expandView;
    public final View dividerView;

    public ReplySeeMoreViewHolder(View itemView, SubSpaceDetailVM vm) {
        super(itemView);
        this.itemView = itemView;
        this.vm = vm;
        contentContainer = itemView.findViewById(R.id.n1y);
        replyCountView = itemView.findViewById(R.id.wy);
        expandView = itemView.findViewById(R.id.v4);
        dividerView = itemView.findViewById(R.id.view_more_comment_divider);
    }

    @Override
    public final void bind(SpaceFeedItem item, ExtraParamMarker marker) {
        // Any other item type leaves the views and their listeners exactly as a previous bind left
        // them.
        if (item instanceof ReplySeeMoreItem) {
            ReplySeeMoreItem replyItem = (ReplySeeMoreItem) item;
            if (replyItem != null) {
                bindReplies(replyItem);
                ViewUtils5.setClickListener(replyCountView, new ReplyLoadClickListener(this, replyItem));
                return;
            }
        }
    }

    public final void bindReplies(ReplySeeMoreItem replyItem) {
        // Replies of the same root comment already shown in the list make the collapse button visible
        SubSpaceDetailListHolder listHolder = vm.listHolder;
        boolean hasExpandedReplies = false;
        // If the list holder, adapter or item list is null, the flag stays false and the collapse
        // button is hidden.
        if (listHolder != null) {
            SpaceFeedAdapter adapter = listHolder.adapter;
            if (adapter != null) {
                ArrayList<SpaceFeedItem> items = adapter.items;
                if (items != null) {
                    for (SpaceFeedItem feedItem : items) {
                        if (feedItem instanceof SpaceCommentFeedItem) {
                            SpaceCommentFeedItem commentItem = (SpaceCommentFeedItem) feedItem;
                            // Stops at the first match, so one non-COMMENT entry with the same
                            // root id is enough to show collapse.
                            if (commentItem.getItemType() != SpaceItemType.COMMENT
                                    && commentItem.getRootCommentId() == replyItem.getRootCommentId()) {
                                hasExpandedReplies = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (hasExpandedReplies) {
            ViewUtils5.setVisibility(expandView, View.VISIBLE);
            ViewUtils5.setClickListener(expandView, new CollapseRepliesClickListener(this, replyItem));
        } else {
            ViewUtils5.setVisibility(expandView, View.GONE);
        }
        // A count of zero or less hides the count view as INVISIBLE, keeping its space, while the
        // divider goes GONE; with 12 remaining, formatCount(12) fills the string resource's single
        // argument.
        if (replyItem.remainingCount > 0L) {
            replyCountView.setText(ViewUtils5.format(ResUtils.getString(R.string.prk),
                    Arrays.copyOf(new Object[]{NumberFormatter.formatCount(replyItem.remainingCount)}, 1)));
            ViewUtils5.setVisibility(replyCountView, View.VISIBLE);
            ViewUtils5.applyVisibility(View.VISIBLE, dividerView);
        } else {
            ViewUtils5.setVisibility(replyCountView, View.INVISIBLE);
            ViewUtils5.applyVisibility(View.GONE, dividerView);
        }
        // Asks the container to measure again after the visibility changes above.
        ViewUtils5.requestLayout(contentContainer);
    }

}
