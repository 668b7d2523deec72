/*
 * Handles a post-detail fetch response for a SubSpaceDetailVM. It copies the post, anchor and
 * response data into the view model's source cache. It then rebuilds the comment adapter's items
 * in order: post rows, a most-liked section, the top comment, a recent section and, when paging
 * reports more, a load-more footer, followed by one redraw. Last, it pushes two state reducers,
 * sets the isBackHidden flag, runs onFetched and reports a content-show event from the event
 * tracker's session info.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.chatroom.api.SpacePoll;
import com.bytedance.android.livesdk.chatroom.api.SpacePollOption;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.PostDetailResponse;
import webcast.data.SubSplitStatus;

/**
 * Consumes one post-detail response. viewModel supplies the cache, comment list, back hider and
 * tracker, and onFetched runs once per accepted response after the state updates.
 */
public final class PostDetailFetchConsumer<T> implements Consumer2 {
    public final SubSpaceDetailVM viewModel;
    public final Function0<Unit> onFetched;

    public PostDetailFetchConsumer(SubSpaceDetailVM subSpaceDetailVM, FetchDetailCallback callback) {
        this.viewModel = subSpaceDetailVM;
        this.onFetched = callback;
    }

    @Override // X.Consumer2
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceDetailVM@ca2c.fetchDetailPage$1");
        // The response itself must be non-null, because its data field is read without a check. A
        // null data is allowed and clears the cached post, anchor and response.
        BaseResponse<PostDetailResponse.ResponseData> baseResponse2 = (BaseResponse<PostDetailResponse.ResponseData>) obj;
        SubSpaceDetailVM subSpaceDetailVM = this.viewModel;
        OptionSessionInfo sourceCache = subSpaceDetailVM.getSourceCache();
        // Each cache step fetches the source cache again and skips itself when it is null.
        if (sourceCache != null) {
            PostDetailResponse.ResponseData data = baseResponse2.data;
            sourceCache.post = data != null ? data.post : null;
        }
        SubSpaceDetailVM subSpaceDetailVM2 = this.viewModel;
        OptionSessionInfo sourceCache2 = subSpaceDetailVM2.getSourceCache();
        if (sourceCache2 != null) {
            PostDetailResponse.ResponseData data2 = baseResponse2.data;
            sourceCache2.anchorInfo = data2 != null ? data2.anchorInfo : null;
        }
        OptionSessionInfo sourceCache3 = this.viewModel.getSourceCache();
        if (sourceCache3 != null) {
            // Stored even when null, replacing any earlier response.
            sourceCache3.detailResponse = baseResponse2.data;
        }
        // Without a comment list, nothing below touches the adapter, paging state or footer. The
        // cache, state and event steps still run.
        SubSpaceCommentList subSpaceCommentList = this.viewModel.commentState;
        // Breaking out of this block skips every comment section, the load-more footer and
        // the paging update; the cleared list is redrawn just before the break.
        fillList:
        if (subSpaceCommentList != null) {
            // The same adapter's list is cleared and then refilled in place.
            ListAdapterBase listAdapterBase = subSpaceCommentList.adapter;
            if (listAdapterBase != null) {
                ArrayList<DetailListItem> items = listAdapterBase.items;
                if (items != null) {
                    // Clearing first makes each fetch replace the list rather than append to it.
                    items.clear();
                }
            }
            ListAdapterBase listAdapterBase2 = subSpaceCommentList.adapter;
            if (listAdapterBase2 != null) {
                ArrayList<DetailListItem> items2 = listAdapterBase2.items;
                if (items2 != null) {
                    PostDetailResponse.ResponseData data3 = baseResponse2.data;
                    SpacePost spacePost;
                    // Missing data or a missing post adds no header rows, but the comment sections
                    // below are still built.
                    if (!(data3 == null || (spacePost = data3.post) == null)) {
                        int i = spacePost.postType;
                        if (i == PostType.TEXT.getValue()) {
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(new TopicPostItem(spacePost));
                            items2.addAll(arrayList);
                        } else if (i == PostType.POLL.getValue()) {
                            ArrayList arrayList2 = new ArrayList();
                            // Poll rows go in the order header, one row per option, then the
                            // bottom action row, and are added in one batch.
                            arrayList2.add(new PollPostItem(spacePost));
                            SpacePoll spacePoll = spacePost.pollInfo;
                            List<SpacePollOption> optionList;
                            // A poll with no poll info or no option list still gets its header and
                            // bottom action rows.
                            if (!(spacePoll == null || (optionList = spacePoll.optionList) == null)) {
                                // Options are labelled A to Z, any further ones "?"
                                int i2 = 1;
                                for (Object option : optionList) {
                                    String str = "?";
                                    if (1 <= i2 && i2 < 27) {
                                        // Example: the third option has i2 = 3, so (3 + 65) - 1 =
                                        // 67, which is 'C'. The 26th option gives 90, which is
                                        // 'Z'.
                                        str = String.valueOf((char) ((i2 + 65) - 1));
                                    }
                                    arrayList2.add(new PollItem2(spacePost, (SpacePollOption) option, str));
                                    i2++;
                                }
                            }
                            arrayList2.add(new PostBottomActionItem(spacePost));
                            items2.addAll(arrayList2);
                        } else {
                            // Other post types get no comment sections
                            RecyclerAdapter otherTypeAdapter = subSpaceCommentList.adapter;
                            if (otherTypeAdapter != null) {
                                otherTypeAdapter.notifyDataSetChanged();
                            }
                            break fillList;
                        }
                    }
                    PostDetailResponse.ResponseData data4 = baseResponse2.data;
                    if (data4 != null) {
                        List<SpaceCommentItem> list = data4.mostLikes;
                        // The most-liked header appears only when that list has at least one
                        // entry. An empty or null list adds no header.
                        if (list != null && list.size() > 0) {
                            String stringResource = DisplayUtils3.getStringResource(R.string.prh);
                            // The header row carries the localized title and the section it
                            // starts.
                            items2.add(new DetailCommentCategoryItem(stringResource, CommentSection.MOST_LIKE));
                        }
                    }
                    PostDetailResponse.ResponseData data5 = baseResponse2.data;
                    if (data5 != null) {
                        SpaceCommentItem spaceCommentItem = data5.topComment;
                        List<SpaceCommentItem> list2 = data5.mostLikes;
                        if (list2 != null) {
                            // The top comment is listed first when it is also among the most liked
                            SpaceCommentItem found = null;
                            Iterator<SpaceCommentItem> it = list2.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    SpaceCommentItem next = it.next();
                                    // Matching is by commentId against the top-level comment of
                                    // topComment, recomputed for each candidate, and the loop
                                    // stops at the first match.
                                    SpaceCommentItem topLevel = SubSpaceCommentList.topLevelCommentOf(spaceCommentItem);
                                    if (topLevel != null && next.commentId == topLevel.commentId) {
                                        found = next;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            if (found != null) {
                                // Only whether a match exists matters here. The rows are built
                                // from topComment itself, and the builder also receives the rows
                                // added so far.
                                ArrayList<DetailListItem> topCommentItems = subSpaceCommentList.buildTopCommentItems(spaceCommentItem, items2);
                                if (topCommentItems != null) {
                                    items2.addAll(topCommentItems);
                                }
                            }
                        }
                    }
                    PostDetailResponse.ResponseData data6 = baseResponse2.data;
                    if (data6 != null) {
                        List<SpaceCommentItem> list3 = data6.mostLikes;
                        if (list3 != null) {
                            Iterator<SpaceCommentItem> it2 = list3.iterator();
                            while (it2.hasNext()) {
                                SpaceCommentItem next2 = it2.next();
                                PostDetailResponse.ResponseData data7 = baseResponse2.data;
                                // Each most-liked comment is built with topComment passed
                                // alongside. A null result from the builder adds nothing for that
                                // comment.
                                ArrayList<DetailListItem> commentItems = subSpaceCommentList.buildCommentItems(next2, data7 != null ? data7.topComment : null);
                                if (commentItems != null) {
                                    items2.addAll(commentItems);
                                }
                            }
                        }
                    }
                    PostDetailResponse.ResponseData data8 = baseResponse2.data;
                    if (data8 != null) {
                        List<SpaceCommentItem> list4 = data8.recentReplies;
                        // The same rule as the most-liked header applies: the header is shown only
                        // for a non-empty recent list.
                        if (list4 != null && list4.size() > 0) {
                            String stringResource2 = DisplayUtils3.getStringResource(R.string.pri);
                            items2.add(new DetailCommentCategoryItem(stringResource2, CommentSection.RECENT));
                        }
                    }
                    PostDetailResponse.ResponseData data9 = baseResponse2.data;
                    // Runs whether or not there are recent replies, and with a null topComment
                    // when data is missing. What it adds is left to the builder.
                    ArrayList<DetailListItem> topCommentItems2 = subSpaceCommentList.buildTopCommentItems(data9 != null ? data9.topComment : null, items2);
                    if (topCommentItems2 != null) {
                        items2.addAll(topCommentItems2);
                    }
                    PostDetailResponse.ResponseData data10 = baseResponse2.data;
                    if (data10 != null) {
                        List<SpaceCommentItem> list5 = data10.recentReplies;
                        if (list5 != null) {
                            Iterator<SpaceCommentItem> it3 = list5.iterator();
                            while (it3.hasNext()) {
                                SpaceCommentItem next3 = it3.next();
                                PostDetailResponse.ResponseData data11 = baseResponse2.data;
                                // Recent replies follow the top comment rows in list order.
                                ArrayList<DetailListItem> commentItems2 = subSpaceCommentList.buildCommentItems(next3, data11 != null ? data11.topComment : null);
                                if (commentItems2 != null) {
                                    items2.addAll(commentItems2);
                                }
                            }
                        }
                    }
                    OptionSessionInfo optionSessionInfo = subSpaceCommentList.sessionInfo;
                    Boolean bool = null;
                    // Paging state is written to the comment list's session. Without data, both
                    // hasMore and offset become null.
                    FeedRequestHolder feedRequestHolder = optionSessionInfo != null ? optionSessionInfo.feedRequestHolder : null;
                    if (feedRequestHolder != null) {
                        PostDetailResponse.ResponseData data12 = baseResponse2.data;
                        feedRequestHolder.hasMore = data12 != null ? Boolean.valueOf(data12.hasMore) : null;
                    }
                    OptionSessionInfo optionSessionInfo2 = subSpaceCommentList.sessionInfo;
                    FeedRequestHolder feedRequestHolder2 = optionSessionInfo2 != null ? optionSessionInfo2.feedRequestHolder : null;
                    if (feedRequestHolder2 != null) {
                        PostDetailResponse.ResponseData data13 = baseResponse2.data;
                        // The offset is boxed to Long so that null can mark a response without
                        // data.
                        feedRequestHolder2.offset = data13 != null ? Long.valueOf(data13.offset) : null;
                    }
                    OptionSessionInfo optionSessionInfo3 = subSpaceCommentList.sessionInfo;
                    FeedRequestHolder feedRequestHolder3 = optionSessionInfo3 != null ? optionSessionInfo3.feedRequestHolder : null;
                    if (feedRequestHolder3 != null) {
                        // The footer decision reads back the value just stored, so it stays unset
                        // when the session or its holder is missing.
                        bool = feedRequestHolder3.hasMore;
                    }
                    if (AppThreadUtils.isTrue(bool)) {
                        ListAdapterBase listAdapterBase3 = subSpaceCommentList.adapter;
                        if (listAdapterBase3 != null) {
                            ArrayList<DetailListItem> items3 = listAdapterBase3.items;
                            if (items3 != null) {
                                // Added after every other row, so the footer is always last.
                                items3.add(((LoadMoreFooter) subSpaceCommentList.loadMoreFooter.getValue()).item);
                            }
                        }
                    }
                    RecyclerAdapter recyclerAdapter = subSpaceCommentList.adapter;
                    if (recyclerAdapter != null) {
                        // One full redraw covers the clear and all the additions above.
                        recyclerAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        OptionSessionInfo sourceCache4 = this.viewModel.getSourceCache();
        SpacePost detailPost;
        if (!(sourceCache4 == null || (detailPost = sourceCache4.post) == null)) {
            // The post state is updated only when the cache holds a post, so a response without
            // data leaves it as it was.
            this.viewModel.setState(new PostStateReducer(detailPost));
        }
        // booleanRef.element is assigned only in the branch below, and PostStateWithRefReducer
        // receives it either way.
        _025v booleanRef = new _025v();
        OptionSessionInfo sourceCache5 = this.viewModel.getSourceCache();
        // Skipped once isBackHidden is true, so a later fetch never turns it back to false. While
        // false, it is recomputed on each fetch.
        if (sourceCache5 != null && !sourceCache5.isBackHidden) {
            // The fans club service decides from the response's sub-split status.
            IFansClubService iFansClubService = ServiceLocator26.getService(IFansClubService.class);
            SubSplitStatus subSplitStatus = null;
            if (baseResponse2 != null) {
                PostDetailResponse.ResponseData data14 = baseResponse2.data;
                if (data14 != null) {
                    subSplitStatus = data14.subSplitStatus;
                }
            }
            // Missing response data passes a null status to isSubSplit.
            booleanRef.element = iFansClubService.isSubSplit(subSplitStatus);
            OptionSessionInfo sourceCache6 = this.viewModel.getSourceCache();
            if (sourceCache6 != null) {
                sourceCache6.isBackHidden = booleanRef.element;
            }
            SubSpaceDetailBackHider subSpaceDetailBackHider = this.viewModel.backHider;
            if (subSpaceDetailBackHider != null) {
                OptionSessionInfo sourceCache7 = this.viewModel.getSourceCache();
                // The hider gets the cached value, or false if the cache is gone by now.
                subSpaceDetailBackHider.invoke(sourceCache7 != null ? sourceCache7.isBackHidden : false);
            }
        }
        this.viewModel.setState(new PostStateWithRefReducer(booleanRef));
        // The callback runs after both reducers and before the show event.
        this.onFetched.invoke();
        PostDetailClickReporter eventTracker = this.viewModel.getEventTracker();
        // The show event follows the same rules as PostDetailClickReporter.reportContentClick:
        // nothing is sent without a session, post, detail response or anchor, and is_user is 1
        // only when isLoading is false. It differs only in its event name and in having no
        // click_type.
        OptionSessionInfo trackedInfo = eventTracker.sessionInfo;
        if (trackedInfo != null) {
            SpacePost shownPost = trackedInfo.post;
            if (shownPost != null) {
                int isVirtualComment = trackedInfo.isLoading ? 1 : 0;
                PostDetailResponse.ResponseData responseData = trackedInfo.detailResponse;
                User user;
                if (!(responseData == null || (user = responseData.anchorInfo) == null)) {
                    long id = user.getId();
                    EventLogBuilder putValue = LiveEventFactory.newEvent("livesdk_anchor_subscription_space_post_content_show");
                    putValue.putValue(shownPost.postId, "post_id");
                    // Uses the same precedence as the click event: poll info gives "vote", then
                    // sub-only video info gives "video", otherwise "topic".
                    putValue.putValue(shownPost.pollInfo != null ? "vote" : shownPost.subOnlyVideosBriefInfo != null ? "video" : "topic", "post_type");
                    putValue.putValue(isVirtualComment ^ 1, "is_user");
                    putValue.putValue(id, "anchor_id");
                    putValue.putValue(eventTracker.sessionInfo.text, "space_show_entrance");
                    putValue.report();
                }
            }
        }
        // Uses the same label as the begin call so the two trace marks pair up.
        TraceLogger.end("SubSpaceDetailVM@ca2c.fetchDetailPage$1");
    }
}
