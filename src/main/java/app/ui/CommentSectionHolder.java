/*
 * Binds the see-more row shown under a comment thread in the detail list. bind passes a
 * SeeMoreRepliesItem to updateViewMore, which scans the view model's comment list to decide
 * whether the collapse link shows, sets the more-replies label from the hidden count and refreshes
 * the reply container; bind then attaches a ThreadReplyLoadClickListener to the count label. All
 * child views are looked up once in the constructor.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class CommentSectionHolder extends SpaceViewHolder {
    public final View rootView;
    public final ScalableTextView2 replyCountText;
    public final ViewGroup replyContainer;
    public final ScalableTextView2 viewMoreText;
    public final View viewMoreDivider;
    /**
     * Kept so updateViewMore and the click listeners read the shared comment list at bind or click
     * time.
     */
    public final SubSpaceDetailVM vm;

    public CommentSectionHolder(View view, SubSpaceDetailVM vM) {
        super(view);
        rootView = view;
        vm = vM;
        replyContainer = view.findViewById(R.id.n1y);
        replyCountText = view.findViewById(R.id.wy);
        viewMoreText = view.findViewById(R.id.v4);
        viewMoreDivider = view.findViewById(R.id.view_more_comment_divider);
    }

    // 绑定数据
    @Override
    public void bind(SpaceItem item, DataSource dataSource) {
        // Other item types are ignored, leaving the views as they were last bound.
        if (item instanceof SeeMoreRepliesItem) {
            final SeeMoreRepliesItem more = (SeeMoreRepliesItem) item;
            if (more != null) {
                updateViewMore(more);
                ViewUtils5.setOnClick(replyCountText, new ThreadReplyLoadClickListener(this, more));
            }
        }
    }

    /**
     * 更新“收起回复”按钮与“更多回复”按钮的显示状态
     */
    public void updateViewMore(SeeMoreRepliesItem item) {
        boolean hasCommentDisplayed = false;
        SubSpaceCommentList commentState = vm.commentState;
        if (commentState != null) {
            ListAdapterBase listAdapter = commentState.listAdapter;
            if (listAdapter != null) {
                ArrayList<SpaceItem> items = listAdapter.items;
                if (items != null) {
                    // 查找该评论下是否已有展示的回复
                    int index = 0;
                    // Stops at the first non-COMMENT SubSpaceCommentItem whose thread id equals
                    // the see-more item's comment id; finding one means replies of this thread are
                    // on screen.
                    for (SpaceItem entry : items) {
                        if (entry instanceof SubSpaceCommentItem) {
                            SubSpaceCommentItem comment = (SubSpaceCommentItem) entry;
                            if (comment.getItemType() != ItemType5.COMMENT
                                    && comment.getThreadCommentId() == item.getCommentId()) {
                                hasCommentDisplayed = index >= 0;
                                break;
                            }
                        }
                        index++;
                    }
                }
            }
        }

        // 回复顶部刷新
        if (hasCommentDisplayed) {
            // 已经展开了回复的父评论, 增加点击事件, 用于收起评论
            ViewUtils5.setVisibility(viewMoreText, 0);
            // The collapse link gets a ReplyExpandListener tied to this holder and the current
            // item, so a click removes this thread's listed replies.
            ViewUtils5.setOnClick(viewMoreText, new ReplyExpandListener(this, item));
        } else {
            // 没有展开回复, 不意味着没有回复, 只意味着该条评论没有展开
            ViewUtils5.setVisibility(viewMoreText, View.GONE);
        }

        // 更多回复按钮刷新
        if (item.hiddenReplies > 0) {
            // Example: with hiddenReplies 12, the count goes through formatCount and is
            // substituted as the only format argument into the string resource.
            String text2 = IntegratedStyleGuide.getStringResource(R.string.prk);
            String replyCount = AvatarImageBinderCopy.formatCount(item.hiddenReplies);
            text2 = ViewUtils5.format(text2, Arrays.copyOf(new Object[]{replyCount}, 1));
            replyCountText.setText(text2);
            ViewUtils5.setVisibility(replyCountText, View.VISIBLE);
            ViewUtils5.applyVisibility(View.VISIBLE, viewMoreDivider);
        } else {
            // 没有更多回复，不显示按钮
            ViewUtils5.setVisibility(replyCountText, View.INVISIBLE);
            // The label is made INVISIBLE, so it keeps its space, while the divider is GONE and
            // takes none.
            ViewUtils5.applyVisibility(View.GONE, viewMoreDivider);
        }

        // Called last, once both buttons have their final visibility.
        ViewUtils5.refreshLayout(replyContainer);
    }
}
