/*
 * Applies a home-page response to the space feed. It copies the anchor and page info into the view
 * model's feed state and reconciles the super-fan flag with the posts' preview marks. If a
 * presenter exists, it clears the presenter's adapter list and rebuilds it: header, tip, activity
 * indicator, divider, the post rows with dividers between posts, then a footer when more pages
 * exist. It also fills the presenter's paging cursor, which SpaceFeedPresenter.loadNextPage and
 * isLoading read later. It then applies state mappers to the view model, logs a page-show event
 * when page info is present, and runs the completion callback last.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpaceActivityIndicator;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

import webcast.api.sub.HomePageInfo;
import webcast.api.sub.HomePageResponse;
import webcast.api.sub.SpaceTip;

/**
 * Receives the fetch result as a single object. It holds the view model it updates and the
 * callback it runs once all handling is done.
 */
public final class HomeDataHandler<T> implements Consumer2 {

    public final SubSpaceFeedVM viewModel;
    /**
     * Runs at the very end of accept. The constructor stores a RefreshCompleteActionAlt here, so
     * that type must be assignable to Function0 of Unit.
     */
    public final Function0<Unit> onComplete;

    public HomeDataHandler(SubSpaceFeedVM vm, RefreshCompleteActionAlt action) {
        this.viewModel = vm;
        this.onComplete = action;
    }

    @Override
    public final void accept(Object obj) {
        // Opens a trace section that the end call at the bottom of accept closes.
        TraceLogger.begin("SubSpaceFeedVM@e7dc.fetchHomeData$1");
        // The argument is cast without a check. Every later use also casts its data field to
        // HomePageResponse.ResponseData.
        ExtraBaseResponse response = (ExtraBaseResponse) obj;

        // Extract anchor info from HomePageResponse
        HomePageInfo pageInfo0;
        User anchorInfo0;
        SubSpaceFeedState state0 = viewModel.getFeedState();
        if (state0 != null) {
            HomePageResponse.ResponseData response0 = response != null ? (HomePageResponse.ResponseData) response.data : null;
            // Becomes null whenever the response, its data or its page info is missing, so an
            // empty payload clears any anchor stored earlier.
            anchorInfo0 = (response0 == null || (pageInfo0 = response0.pageInfo) == null) ? null : pageInfo0.anchorInfo;
            state0.anchorInfo = anchorInfo0;
        }

        SubSpaceFeedState state1 = viewModel.getFeedState();
        if (state1 != null) {
            HomePageResponse.ResponseData response1 = response != null ? (HomePageResponse.ResponseData) response.data : null;
            HomePageInfo pageInfo1 = response1 != null ? response1.pageInfo : null;
            // Overwritten the same way as the anchor. The divider check further down reads jumpUrl
            // and roomInfo from presenter.feedState.pageInfo.
            state1.pageInfo = pageInfo1;
        }

        // Mark or detect preview posts, then read the quit flag
        Boolean isQuit;
        SubSpaceFeedState state2 = viewModel.getFeedState();
        // The flag is reconciled in two directions. If the state is already marked super-fan,
        // every returned post is forced into preview mode. Otherwise, a single preview post in the
        // response is enough to mark the state super-fan. In both branches isQuit is read from the
        // page info and is null when that info is absent.
        if (state2 != null && state2.isSuperFan) {
            if (response == null) {
                isQuit = null;
            } else {
                HomePageResponse.ResponseData response2 = (HomePageResponse.ResponseData) response.data;
                HomePageInfo pageInfo2 = response2 != null ? response2.pageInfo : null;
                List<SpacePost> postList2 = pageInfo2 != null ? pageInfo2.postList : null;
                if (postList2 != null) {
                    // Setting previewMode makes buildTextItems and buildPollItems emit a
                    // BlockContentPostItem instead of comment and option rows.
                    for (SpacePost post0 : postList2) {
                        post0.previewMode = true;
                    }
                }
                isQuit = pageInfo2 != null ? pageInfo2.isQuit : null;
            }
        } else {
            if (response == null) {
                isQuit = null;
            } else {
                HomePageResponse.ResponseData response3 = (HomePageResponse.ResponseData) response.data;
                HomePageInfo pageInfo3 = response3 != null ? response3.pageInfo : null;
                List<SpacePost> postList3 = pageInfo3 != null ? pageInfo3.postList : null;
                if (postList3 != null) {
                    Object found = null;
                    // Stops at the first post with previewMode set. Only whether such a post
                    // exists matters; the element found is not used again.
                    for (Object post3 : postList3) {
                        SpacePost spacePost = (SpacePost) post3;
                        if (spacePost.previewMode) {
                            found = post3;
                            break;
                        }
                    }
                    if (found != null) {
                        SubSpaceFeedState state3 = viewModel.getFeedState();
                        if (state3 != null) {
                            state3.isSuperFan = true;
                        }
                    }
                }
                isQuit = pageInfo3 != null ? pageInfo3.isQuit : null;
            }
        }

        if (AppThreadUtils.isTrue(isQuit)) {
            // A quit flag in the response applies SubSpaceCardFlagMapper before the list is
            // rebuilt.
            viewModel.setState(new SubSpaceCardFlagMapper());
        }

        // With no presenter, the list rebuild, the cursor update and the adapter notify are
        // skipped. The state mappers, the show event and the completion callback below still run.
        SpaceFeedPresenter presenter = viewModel.presenter;
        if (presenter != null) {
            // Rebuild the feed items from scratch
            if (presenter.adapter != null) {
                ArrayList<PollListItem> items = presenter.adapter.items;
                if (items != null) {
                    // Clearing first makes each response replace the whole list instead of
                    // appending to it. The additions below then set the rows' order in the
                    // adapter.
                    items.clear();
                }
            }

            if (LiveUtilsKt.isNotTrue(presenter.feedState != null ? Boolean.valueOf(presenter.feedState.isSelf) : null)) {
                // The header row is added only for a viewer who is not the owner, not a super fan
                // and not following, and only when the state is not in error.
                if (presenter.feedState != null && LiveUtilsKt.isNotTrue(presenter.feedState.isSuperFan) && LiveUtilsKt.isNotTrue(presenter.feedState.isFollowed) && !presenter.feedState.isError) {
                    if (presenter.adapter != null) {
                        ArrayList<PollListItem> items1 = presenter.adapter.items;
                        if (items1 != null) {
                            items1.add(new HeaderItem6());
                        }
                    }
                }
            }

            // The tip row needs both isSubscribed and showTip on the presenter's state.
            if (presenter.feedState != null && presenter.feedState.isSubscribed && presenter.feedState.showTip) {
                if (presenter.adapter != null) {
                    ArrayList<PollListItem> items2 = presenter.adapter.items;
                    if (items2 != null) {
                        items2.add(new TipTextItem());
                    }
                }
            }

            HomePageResponse.ResponseData response4 = (HomePageResponse.ResponseData) response.data;
            if (response4 != null) {
                HomePageInfo pageInfo4 = response4.pageInfo;
                if (pageInfo4 != null) {
                    SpaceActivityIndicator indicator0 = pageInfo4.spaceActivityIndicator;
                    // The activity indicator row needs at least one activity entry, and a feed
                    // that is neither refreshing nor super-fan.
                    if (indicator0 != null && !indicator0.spaceActivityInfoList.isEmpty()) {
                        if (presenter.feedState != null && LiveUtilsKt.isNotTrue(presenter.feedState.isRefreshing)) {
                            if (presenter.feedState != null && LiveUtilsKt.isNotTrue(presenter.feedState.isSuperFan)) {
                                if (presenter.adapter != null) {
                                    ArrayList<PollListItem> items3 = presenter.adapter.items;
                                    if (items3 != null) {
                                        items3.add(new IndicatorItem(indicator0));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Divider below the header for viewers that neither own nor follow the space
            if (!AppThreadUtils.isTrue(presenter.feedState != null ? Boolean.valueOf(presenter.feedState.isSelf) : null) && !presenter.viewModel.isAnchor()) {
                if (!AppThreadUtils.isTrue(presenter.feedState != null ? Boolean.valueOf(presenter.feedState.isFollowed) : null)) {
                    String url = presenter.feedState != null && presenter.feedState.pageInfo != null ? presenter.feedState.pageInfo.jumpUrl : null;
                    boolean showDivider = false;
                    // The divider needs a non-empty jumpUrl and room info in the stored page info.
                    // It also needs at least one post in this response.
                    if (StringChecks.isNotEmpty(url) && presenter.feedState != null && presenter.feedState.pageInfo != null && presenter.feedState.pageInfo.roomInfo != null) {
                        showDivider = true;
                    }
                    HomePageResponse.ResponseData response5 = (HomePageResponse.ResponseData) response.data;
                    List<SpacePost> posts1 = response5 != null && response5.pageInfo != null ? response5.pageInfo.postList : null;
                    if (posts1 != null && !posts1.isEmpty() && showDivider) {
                        if (presenter.adapter != null) {
                            ArrayList<PollListItem> items4 = presenter.adapter.items;
                            if (items4 != null) {
                                items4.add(new DividerItem5(null));
                            }
                        }
                    }
                }
            }

            // For subscribed viewers, a non-empty mockPostList replaces postList inside the
            // response object itself. The post loop below and the post_cnt value of the show event
            // therefore both count the mock posts.
            if (presenter.feedState != null && presenter.feedState.isSubscribed) {
                HomePageResponse.ResponseData response6 = (HomePageResponse.ResponseData) response.data;
                List<SpacePost> mockList = response6 != null && response6.pageInfo != null ? response6.pageInfo.mockPostList : null;
                if (mockList != null && !mockList.isEmpty()) {
                    HomePageResponse.ResponseData respData = (HomePageResponse.ResponseData) response.data;
                    if (respData != null) {
                        HomePageInfo pageInfo6 = respData.pageInfo;
                        if (pageInfo6 != null) {
                            List<SpacePost> searchList = pageInfo6.mockPostList;
                            if (searchList != null) {
                                pageInfo6.postList = searchList;
                            } else {
                                pageInfo6.postList = new ArrayList<>();
                            }
                        }
                    }
                }
            }

            // Add the items of each post, separated by dividers
            HomePageResponse.ResponseData response7 = (HomePageResponse.ResponseData) response.data;
            HomePageInfo pageInfo7 = response7 != null ? response7.pageInfo : null;
            List<SpacePost> posts3 = pageInfo7 != null ? pageInfo7.postList : null;
            // Taken after the possible mock swap, so the divider rule in the loop compares against
            // the list actually iterated.
            int size = posts3 != null ? posts3.size() : 0;

            HomePageResponse.ResponseData response8 = (HomePageResponse.ResponseData) response.data;
            List<SpacePost> postList8 = response8 != null && response8.pageInfo != null ? response8.pageInfo.postList : null;
            if (postList8 != null) {
                int index = 0;
                for (Object obj0 : postList8) {
                    int i = index++;
                    // This check can only fire if the counter wraps past Integer.MAX_VALUE.
                    if (i < 0) {
                        ListUtils16.throwIndexOverflow();
                    }
                    SpacePost post4 = (SpacePost) obj0;
                    ArrayList<PollListItem> itemsToAdd = null;
                    int postType = post4.postType;
                    // Post types other than text, poll and subscriber-only video produce no rows
                    // and no divider of their own.
                    if (postType == PostType.TEXT.getValue()) {
                        itemsToAdd = SpaceFeedPresenter.buildTextItems(post4);
                    } else if (postType == PostType.POLL.getValue()) {
                        itemsToAdd = SpaceFeedPresenter.buildPollItems(post4);
                    } else if (postType == PostType.SUB_VIDEO.getValue()) {
                        itemsToAdd = new ArrayList<>();
                        itemsToAdd.add(new SubOnlyVideoPostItem(post4));
                    }

                    if (itemsToAdd != null) {
                        if (presenter.adapter != null) {
                            ArrayList<PollListItem> adapterItems = presenter.adapter.items;
                            if (adapterItems != null) {
                                adapterItems.addAll(itemsToAdd);
                            }
                        }
                        // Dividers go between posts but not after the last one. With three posts,
                        // indexes 0 and 1 are each followed by a divider, and index 2 is not,
                        // since 2 is not less than 3 - 1.
                        if (i < size - 1) {
                            if (presenter.adapter != null) {
                                ArrayList<PollListItem> adapterItems2 = presenter.adapter.items;
                                if (adapterItems2 != null) {
                                    adapterItems2.add(new DividerItem5(null));
                                }
                            }
                        }
                    }
                }
            }

            // These three cursor writes set paging. loadNextPage sends a request only when hasMore
            // is true and offset is non-null, and it sends lastActiveTime, or 0 when that is null.
            // Null values in the response are copied through unchanged.
            if (presenter.feedState != null && presenter.feedState.cursor != null) {
                HomePageResponse.ResponseData response9 = (HomePageResponse.ResponseData) response.data;
                Boolean hasMore9 = response9 != null && response9.pageInfo != null ? response9.pageInfo.hasMore : null;
                presenter.feedState.cursor.hasMore = hasMore9;
            }

            if (presenter.feedState != null && presenter.feedState.cursor != null) {
                HomePageResponse.ResponseData response10 = (HomePageResponse.ResponseData) response.data;
                Long offset10 = response10 != null && response10.pageInfo != null ? response10.pageInfo.offset : null;
                presenter.feedState.cursor.offset = offset10;
            }

            if (presenter.feedState != null && presenter.feedState.cursor != null) {
                HomePageResponse.ResponseData response11 = (HomePageResponse.ResponseData) response.data;
                Long last11 = response11 != null && response11.pageInfo != null ? response11.pageInfo.lastActiveTimeSec : null;
                presenter.feedState.cursor.lastActiveTime = last11;
            }

            HomePageResponse.ResponseData response12 = (HomePageResponse.ResponseData) response.data;
            if (response12 != null && response12.pageInfo != null) {
                // When the response says more pages exist, the footer's tipItem becomes the last
                // row, after all posts and dividers.
                if (AppThreadUtils.isTrue(response12.pageInfo.hasMore)) {
                    if (presenter.adapter != null) {
                        ArrayList<PollListItem> adapterTail = presenter.adapter.items;
                        if (adapterTail != null) {
                            adapterTail.add(((DetailFeedTipController) presenter.footerLazy.getValue()).tipItem);
                        }
                    }
                }
            }

            if (presenter.adapter != null) {
                // A single full notify follows the rebuild, because rows were cleared and re-added
                // rather than changed one by one.
                presenter.adapter.notifyDataSetChanged();
            }
        }

        // Both mappers run after the list rebuild, in this order. The full response is handed to
        // HomePageDataMapper.
        viewModel.setState(new SubSpaceCardAltFlagMapper());
        viewModel.setState(new HomePageDataMapper(response));

        PostEventReporterV2 reporter = viewModel.getReporter();
        HomePageResponse.ResponseData response20 = (HomePageResponse.ResponseData) response.data;
        HomePageInfo pageInfo20 = response20 != null ? response20.pageInfo : null;

        // Whether the viewer is the anchor decides two values. is_user is 1 for a non-anchor,
        // because selfRep ^ true negates the flag. It also affects the bottom-bar value.
        boolean selfRep = viewModel.isAnchor();
        reporter.getClass();
        if (pageInfo20 != null) {
            EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_anchor_subscription_space_page_show");
            builder.putValue(pageInfo20.memberCount, "member_cnt");
            builder.putValue(pageInfo20.postList != null ? pageInfo20.postList.size() : 0, "post_cnt");
            SpaceTip tip = pageInfo20.tip;
            String tipType = "";
            // Tip types 1 through 6 map to labels. A missing tip, a null type or any other number
            // leaves the empty string.
            if (tip != null) {
                Integer type = tip.spaceTipType;
                if (type != null) {
                    int value = type.intValue();
                    if (value == 1) tipType = "hottopic";
                    else if (value == 2) tipType = "vote";
                    else if (value == 3) tipType = "tips-preview";
                    else if (value == 4) tipType = "tips-chat";
                    else if (value == 5) tipType = "normal";
                    else if (value == 6) tipType = "live";
                }
            }
            builder.putValue(tipType, "post_guidance_type");
            String action = null;
            // The quit flag takes precedence and gives join. Otherwise the anchor gets post, and
            // anyone else gets null.
            if (pageInfo20.isQuit) action = "join";
            else if (selfRep) action = "post";
            builder.putValue(action, "bottom_bar_words");
            builder.putValue(selfRep ^ true ? 1 : 0, "is_user");
            // is_onlive starts at 1. It drops to 0 only when the a0.LJJJ check on jumpUrl passes
            // and the reporter's feed state does not mark the viewer as self.
            int isOnLivePut = 1;
            if (a0.LJJJ(pageInfo20.jumpUrl)) {
                if (!LiveUtilsKt.isTrue(reporter.feedState != null ? Boolean.valueOf(reporter.feedState.isSelf) : null)) {
                    isOnLivePut = 0;
                }
            }
            builder.putValue(isOnLivePut, "is_onlive");
            User anchor20 = pageInfo20.anchorInfo;
            Long aid = anchor20 != null ? Long.valueOf(anchor20.getId()) : null;
            builder.putValue(aid, "anchor_id");
            builder.putValue(reporter.feedState != null ? reporter.feedState.sectionTitle : null, "space_show_entrance");
            builder.eventLogger();
        }

        // Invoked only after the list, the state mappers and the event are all done.
        this.onComplete.invoke();
        TraceLogger.end("SubSpaceFeedVM@e7dc.fetchHomeData$1");
    }
}
