/*
 * Runs when the follow status of the user in an upvote panel row changes, but only while
 * CountThresholdConfig.isAboveThreshold() holds. It takes the uid of the row's upvote user and
 * uses it to rewrite two copies of the panel's UpvoteList: the one cached in UpvoteCacheManager
 * under the viewed item's id, and the one held by RepostPanelViewModel, which is then rendered
 * again. On UNFOLLOW both copies go through UpvoteListUtils.moveUpvoteToMaf, and on any other
 * status through UpvoteListUtils.restoreUpvote. After either branch, the row's time,
 * matched-friend label and action views are bound again.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostPanelViewModel;
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowStatusChangeHandler extends FunctionReferenceBase implements Function1 {

    /**
     * Arity 1, bound to the UpvotePanelListCell given as receiver; the name and signature strings
     * describe the referenced member to the base class.
     */
    public FollowStatusChangeHandler(Object receiver) {
        super(1, receiver, UpvotePanelListCell.class, "onFollowStatusChange", "onFollowStatusChange(Lcom/ss/android/ugc/aweme/relation/follow/model/RelationStatusType;)V", 0);
    }

    /**
     * Reads receiver on each call, so it always acts on the cell it was built with. It returns
     * Unit in every case, including when the threshold check fails and nothing is touched.
     */
    @Override
    public final Object invoke(Object obj) {
        UpvotePanelListCell upvotePanelListCell = (UpvotePanelListCell) this.receiver;

        if (CountThresholdConfig.isAboveThreshold()) {
            // This compares by identity against the FollowStatus.UNFOLLOW constant, so every other
            // value, null included, takes the restore branch below.
            if (obj == FollowStatus.UNFOLLOW) {
                RepostPanelViewModel viewModel = upvotePanelListCell.getRepostPanelViewModel();
                UpvotePanelListItem item = (UpvotePanelListItem) upvotePanelListCell.getItem();
                if (item != null) {
                    UpvoteStruct upvote = item.upvote;
                    if (upvote != null) {
                        User user = upvote.getUser();
                        if (user != null) {
                            String uid = user.getUid();
                            // A null at any step of item, upvote, user or uid skips both list
                            // rewrites and the render. The rebinding after the branches still
                            // runs.
                            if (uid != null) {
                                // 更新点赞数据
                                Aweme aweme = viewModel.aweme;
                                String id = aweme != null ? aweme.getAid() : null;
                                // When there is no item or no aid, the key falls back to the empty
                                // string and the cache is still queried with it.
                                String safeId = id != null ? id : "";
                                // 从缓存中获取UpvoteList
                                UpvoteList upvoteList = (UpvoteList) UpvoteCacheManager.getUpvoteCache().get(safeId);
                                if (upvoteList != null) {
                                    // The rewritten list replaces the cached entry so later cache
                                    // reads see it. When nothing is cached under the key, no entry
                                    // is created.
                                    upvoteList = UpvoteListUtils.moveUpvoteToMaf(upvoteList, uid);
                                    // 将更新后的列表存回缓存
                                    UpvoteCacheManager.getUpvoteCache().put(safeId, upvoteList);
                                }

                                // The view model's own list is rewritten apart from the cached
                                // one. If it is null, null is stored back and passed to
                                // renderList.
                                upvoteList = viewModel.upvoteList;
                                if (upvoteList != null) {
                                    upvoteList = UpvoteListUtils.moveUpvoteToMaf(upvoteList, uid);
                                }
                                viewModel.upvoteList = upvoteList;
                                viewModel.renderList(upvoteList, false);
                            }
                        }
                    }
                }
            } else {
                // 处理关注操作
                RepostPanelViewModel viewModel = upvotePanelListCell.getRepostPanelViewModel();
                UpvotePanelListItem item = (UpvotePanelListItem) upvotePanelListCell.getItem();
                if (item != null) {
                    UpvoteStruct upvote = item.upvote;
                    if (upvote != null) {
                        User user = upvote.getUser();
                        if (user != null) {
                            String uid = user.getUid();
                            if (uid != null) {
                                // 更新点赞数据
                                Aweme aweme = viewModel.aweme;
                                String id = aweme != null ? aweme.getAid() : null;
                                String safeId = id != null ? id : "";
                                // 从缓存中获取UpvoteList
                                UpvoteList upvoteList = (UpvoteList) UpvoteCacheManager.getUpvoteCache().get(safeId);
                                if (upvoteList != null) {
                                    // Mirrors the unfollow path, with restoreUpvote applied to
                                    // both the cached copy and the view model copy.
                                    upvoteList = UpvoteListUtils.restoreUpvote(upvoteList, uid);
                                    // 将更新后的列表存回缓存
                                    UpvoteCacheManager.getUpvoteCache().put(safeId, upvoteList);
                                }

                                upvoteList = viewModel.upvoteList;
                                if (upvoteList != null) {
                                    upvoteList = UpvoteListUtils.restoreUpvote(upvoteList, uid);
                                }
                                viewModel.upvoteList = upvoteList;
                                viewModel.renderList(upvoteList, false);
                            }
                        }
                    }
                }
            }

            // UI更新逻辑
            UpvotePanelListItem item = (UpvotePanelListItem) upvotePanelListCell.getItem();
            if (item != null) {
                upvotePanelListCell.bindTime(item);
                upvotePanelListCell.bindMatchedFriend(item);
            }
            // When repostActionHelper is null, only the time and matched friend are bound again.
            UpvoteItemViewHolder upvoteItemViewHolder = upvotePanelListCell.repostActionHelper;
            if (upvoteItemViewHolder != null) {
                upvoteItemViewHolder.bindViews();
            }
        }
        return Unit.INSTANCE;
    }
}
