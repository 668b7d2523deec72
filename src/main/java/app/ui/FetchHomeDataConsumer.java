/*
 * Handles a home-page response for the subscription space feed. It copies the anchor and page info
 * into the view model's space state and settles preview mode. It then clears the feed manager's
 * entry list and rebuilds it from the response, adding each entry only when its condition holds,
 * in this order: header, tip, activity indicator, divider, posts separated by dividers, and a
 * trailing tip item when more pages exist. Afterwards it pushes two state mappers to the view
 * model, logs a page-show event built from the page info, and calls the completion callback just
 * before closing the trace section opened at the start.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpaceActivityIndicator;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

import webcast.api.sub.HomePageInfo;
import webcast.api.sub.HomePageResponse;
import webcast.api.sub.SpaceTip;

public final class FetchHomeDataConsumer<T> implements ResponseConsumer {
    public final SubSpaceFeedVM viewModel;
    /**
     * Invoked once near the end of accept, after the event is sent; the constructor stores a
     * FetchHomeDataCallback here, so that type has to be assignable to Function0<Unit>.
     */
    public final Function0<Unit> onComplete;

    public FetchHomeDataConsumer(SubSpaceFeedVM viewModel, FetchHomeDataCallback onComplete) {
        this.viewModel = viewModel;
        this.onComplete = onComplete;
    }

    @Override
    public final void accept(Object o) {
        // Paired with TraceSection.end as the last statement, and both use the same label string,
        // so changing one means changing the other.
        TraceSection.begin("SubSpaceFeedVM@f727.fetchHomeData$1");
        // The argument is cast without a type check; a null response passes through, and the early
        // blocks treat it as carrying no data.
        ApiResponse apiResponse = (ApiResponse) o;
        SpaceFeedInfo postInfo = this.viewModel.getSpaceState();
        if(postInfo != null) {
            HomePageResponse.ResponseData data = apiResponse == null ? null : (HomePageResponse.ResponseData)apiResponse.data;
            HomePageInfo pageInfo = data == null ? null : data.pageInfo;
            User anchorInfo = null;
            if(pageInfo != null) {
                anchorInfo = pageInfo.anchorInfo;
            }

            // The anchor is overwritten even when the response carries none, so an empty response
            // clears any anchor stored from before.
            postInfo.anchorInfo = anchorInfo;
        }

        SpaceFeedInfo postInfo2 = this.viewModel.getSpaceState();
        if(postInfo2 != null) {
            HomePageResponse.ResponseData data2 = apiResponse == null ? null : (HomePageResponse.ResponseData)apiResponse.data;
            HomePageInfo pageInfo2 = null;
            if(data2 != null) {
                pageInfo2 = data2.pageInfo;
            }

            // Same overwrite rule for the page info: no page info in the response stores null.
            postInfo2.pageInfo = pageInfo2;
        }

        // Stays null unless the response carries page info; the quit mapper below runs only when
        // BooleanUtils.isTrue accepts this value.
        Boolean isQuit = null;
        SpaceFeedInfo postInfo3 = this.viewModel.getSpaceState();
        if(apiResponse != null) {
            HomePageResponse.ResponseData data3 = (HomePageResponse.ResponseData)apiResponse.data;
            List<SpacePost> postList = data3 == null || data3.pageInfo == null ? null : data3.pageInfo.postList;
            // When the space already hides the empty title, every incoming post is forced into
            // preview mode; otherwise the posts' own flags decide, and the first preview post
            // found flips the space into that mode.
            if(postInfo3 != null && postInfo3.hideEmptyTitle) {
                if(postList != null) {
                    for(SpacePost spacePost : postList) {
                        spacePost.previewMode = true;
                    }
                }
            }
            else if(postList != null) {
                // Any post already in preview mode switches the whole space to preview mode
                SpacePost previewPost = null;
                for(SpacePost spacePost : postList) {
                    if(spacePost.previewMode) {
                        previewPost = spacePost;
                        break;
                    }
                }

                if(previewPost != null) {
                    SpaceFeedInfo postInfo4 = this.viewModel.getSpaceState();
                    if(postInfo4 != null) {
                        postInfo4.hideEmptyTitle = true;
                    }
                }
            }

            HomePageResponse.ResponseData data5 = (HomePageResponse.ResponseData)apiResponse.data;
            if(data5 != null && data5.pageInfo != null) {
                isQuit = data5.pageInfo.isQuit;
            }
        }

        if(BooleanUtils.isTrue(isQuit)) {
            // The quit mapper is applied before the list is rebuilt and before the loaded and feed
            // mappers further down.
            this.viewModel.setState(new SubSpaceItemFlagMapper());
        }

        // Everything from here to the notify call rebuilds the list; without a feed manager the
        // list work is skipped, but the state updates, the event and the callback still run.
        SpaceFeedManager spaceFeedManager = this.viewModel.feedManager;
        if(spaceFeedManager != null) {
            CommentList commentList1 = spaceFeedManager.commentList;
            ArrayList<CommentEntry> items = commentList1 == null ? null : commentList1.items;
            if(items != null) {
                // Clearing first makes this a full reload, which fits the whole-list
                // notifyDataSetChanged at the end rather than a range notification.
                items.clear();
            }

            SpaceFeedInfo postInfo5 = spaceFeedManager.postInfo;
            // The header is added only for a viewer who does not follow the space, when the empty
            // title is not hidden, the space is not live and settings are not open; a missing
            // postInfo is passed to isNotTrue as null.
            if(ViewUtils.isNotTrue(postInfo5 != null ? Boolean.valueOf(postInfo5.isFollowing) : null)) {
                SpaceFeedInfo postInfo6 = spaceFeedManager.postInfo;
                if(postInfo6 != null && ViewUtils.isNotTrue(postInfo6.hideEmptyTitle)
                        && ViewUtils.isNotTrue(spaceFeedManager.postInfo.isLive)
                        && !spaceFeedManager.postInfo.isSettingsOpen) {
                    CommentList commentList2 = spaceFeedManager.commentList;
                    if(commentList2 != null && commentList2.items != null) {
                        commentList2.items.add(new HeaderItem());
                    }
                }
            }

            SpaceFeedInfo postInfo7 = spaceFeedManager.postInfo;
            // The tip placeholder needs both isLoading and showTip, and lands after the header
            // when both are present.
            if(postInfo7 != null && postInfo7.isLoading && postInfo7.showTip) {
                CommentList commentList3 = spaceFeedManager.commentList;
                if(commentList3 != null && commentList3.items != null) {
                    commentList3.items.add(new MockTipTextItem());
                }
            }

            HomePageResponse.ResponseData data6 = (HomePageResponse.ResponseData)apiResponse.data;
            if(data6 != null) {
                HomePageInfo pageInfo6 = data6.pageInfo;
                if(pageInfo6 != null) {
                    SpaceActivityIndicator spaceActivityIndicator = pageInfo6.spaceActivityIndicator;
                    // The indicator is skipped for an empty activity list, for the space owner,
                    // and while hideEmptyTitle is set; the entry keeps a reference to the
                    // indicator object from the response.
                    if(spaceActivityIndicator != null && !spaceActivityIndicator.spaceActivityInfoList.isEmpty()) {
                        SpaceFeedInfo postInfo8 = spaceFeedManager.postInfo;
                        if(postInfo8 != null && ViewUtils.isNotTrue(postInfo8.isSpaceOwner)) {
                            SpaceFeedInfo postInfo9 = spaceFeedManager.postInfo;
                            if(postInfo9 != null && ViewUtils.isNotTrue(postInfo9.hideEmptyTitle)) {
                                CommentList commentList4 = spaceFeedManager.commentList;
                                if(commentList4 != null && commentList4.items != null) {
                                    commentList4.items.add(new ActivityIndicatorFeedItem(spaceActivityIndicator));
                                }
                            }
                        }
                    }
                }
            }

            SpaceFeedInfo postInfo10 = spaceFeedManager.postInfo;
            // A single divider goes above the posts only for a viewer who neither follows nor
            // subscribes, when the space is not live, the stored page info has a non-empty jumpUrl
            // and a roomInfo, and the response has at least one post.
            if(!BooleanUtils.isTrue(postInfo10 != null ? Boolean.valueOf(postInfo10.isFollowing) : null) && !spaceFeedManager.vm.isSubscribed()) {
                SpaceFeedInfo postInfo11 = spaceFeedManager.postInfo;
                if(!BooleanUtils.isTrue(postInfo11 != null ? Boolean.valueOf(postInfo11.isLive) : null)) {
                    SpaceFeedInfo postInfo12 = spaceFeedManager.postInfo;
                    HomePageInfo pageInfo8 = postInfo12 == null ? null : postInfo12.pageInfo;
                    String str = pageInfo8 == null ? null : pageInfo8.jumpUrl;
                    SpaceFeedInfo postInfo13;
                    boolean hasLiveRoom = TextChecks.isNotEmpty(str) && (postInfo13 = spaceFeedManager.postInfo) != null
                            && postInfo13.pageInfo != null && postInfo13.pageInfo.roomInfo != null;
                    HomePageResponse.ResponseData data7 = (HomePageResponse.ResponseData)apiResponse.data;
                    if(data7 != null && data7.pageInfo != null) {
                        List<SpacePost> postList = data7.pageInfo.postList;
                        if(postList != null && !postList.isEmpty() && hasLiveRoom) {
                            CommentList commentList5 = spaceFeedManager.commentList;
                            if(commentList5 != null && commentList5.items != null) {
                                commentList5.items.add(new DividerItem(0));
                            }
                        }
                    }
                }
            }

            SpaceFeedInfo postInfo14 = spaceFeedManager.postInfo;
            // While loading, a non-empty mockPostList replaces postList in the response object
            // itself, so the rendering loop below and the post_cnt logged later both count the
            // mock posts. An empty or null mock list leaves the real posts in place.
            if(postInfo14 != null && postInfo14.isLoading) {
                HomePageResponse.ResponseData data8 = (HomePageResponse.ResponseData)apiResponse.data;
                if(data8 != null && data8.pageInfo != null) {
                    List<SpacePost> mockPostList = data8.pageInfo.mockPostList;
                    if(mockPostList != null && !mockPostList.isEmpty()) {
                        HomePageResponse.ResponseData data9 = (HomePageResponse.ResponseData)apiResponse.data;
                        if(data9 != null && data9.pageInfo != null) {
                            HomePageInfo pageInfo9 = data9.pageInfo;
                            List<SpacePost> mockPostList1 = pageInfo9.mockPostList;
                            pageInfo9.postList = mockPostList1 == null ? new ArrayList<>() : mockPostList1;
                        }
                    }
                }
            }

            HomePageResponse.ResponseData data10 = (HomePageResponse.ResponseData)apiResponse.data;
            List<SpacePost> postList = data10 != null && data10.pageInfo != null ? data10.pageInfo.postList : null;
            // size counts every post, including types that are not rendered, and index advances
            // for skipped posts too. With three posts, dividers follow indices 0 and 1, so none
            // trails the last post; if the third post has an unhandled type, a divider is still
            // left after the second.
            int size = postList != null ? postList.size() : 0;
            HomePageResponse.ResponseData data11 = (HomePageResponse.ResponseData)apiResponse.data;
            List<SpacePost> postList1 = data11 != null && data11.pageInfo != null ? data11.pageInfo.postList : null;
            if(postList1 != null) {
                int index = 0;
                for(SpacePost spacePost : postList1) {
                    ArrayList<CommentEntry> items2 = null;
                    int postType = spacePost.postType;
                    // Only TEXT, POLL and SUB_VIDEO posts produce entries; any other type leaves
                    // items2 null and adds nothing, not even a divider.
                    if(postType == SpacePostType.TEXT.getValue()) {
                        items2 = SpaceFeedManager.buildTextItems(spacePost);
                    }
                    else if(postType == SpacePostType.POLL.getValue()) {
                        items2 = SpaceFeedManager.buildPostItems(spacePost);
                    }
                    else if(postType == SpacePostType.SUB_VIDEO.getValue()) {
                        items2 = new ArrayList<CommentEntry>();
                        items2.add(new SubVideoFeedItem(spacePost));
                    }
                    if(items2 != null) {
                        CommentList commentList6 = spaceFeedManager.commentList;
                        ArrayList<CommentEntry> items3 = commentList6 == null ? null : commentList6.items;
                        if(items3 != null) {
                            items3.addAll(items2);
                        }

                        if(index < size - 1) {
                            CommentList commentList7 = spaceFeedManager.commentList;
                            if(commentList7 != null && commentList7.items != null) {
                                commentList7.items.add(new DividerItem(0));
                            }
                        }
                    }
                    ++index;
                }
            }

            // The paging state for the next request is replaced outright: a response without page
            // info sets hasMore, offset and lastActiveTimeSec to null rather than keeping earlier
            // values.
            SpaceFeedInfo postInfo15 = spaceFeedManager.postInfo;
            if(postInfo15 != null) {
                SpaceSourceInfo spaceSourceInfo = postInfo15.stateStore;
                if(spaceSourceInfo != null) {
                    HomePageResponse.ResponseData data12 = (HomePageResponse.ResponseData)apiResponse.data;
                    Boolean hasMore = null;
                    if(data12 != null && data12.pageInfo != null) {
                        hasMore = data12.pageInfo.hasMore;
                    }

                    spaceSourceInfo.hasMore = hasMore;
                }
            }

            SpaceFeedInfo postInfo16 = spaceFeedManager.postInfo;
            if(postInfo16 != null) {
                SpaceSourceInfo spaceSourceInfo2 = postInfo16.stateStore;
                if(spaceSourceInfo2 != null) {
                    HomePageResponse.ResponseData data13 = (HomePageResponse.ResponseData)apiResponse.data;
                    Long offset = null;
                    if(data13 != null && data13.pageInfo != null) {
                        offset = data13.pageInfo.offset;
                    }

                    spaceSourceInfo2.offset = offset;
                }
            }

            SpaceFeedInfo postInfo17 = spaceFeedManager.postInfo;
            if(postInfo17 != null) {
                SpaceSourceInfo spaceSourceInfo3 = postInfo17.stateStore;
                if(spaceSourceInfo3 != null) {
                    HomePageResponse.ResponseData data14 = (HomePageResponse.ResponseData)apiResponse.data;
                    Long lastActiveTimeSec = null;
                    if(data14 != null && data14.pageInfo != null) {
                        lastActiveTimeSec = data14.pageInfo.lastActiveTimeSec;
                    }

                    spaceSourceInfo3.lastActiveTimeSec = lastActiveTimeSec;
                }
            }

            HomePageResponse.ResponseData data15 = (HomePageResponse.ResponseData)apiResponse.data;
            if(data15 != null) {
                HomePageInfo pageInfo10 = data15.pageInfo;
                // The shared tip item comes from the lazily created MemberPollState and is
                // appended last, so it sits below the final post.
                if(pageInfo10 != null && BooleanUtils.isTrue(pageInfo10.hasMore)) {
                    CommentList commentList8 = spaceFeedManager.commentList;
                    if(commentList8 != null && commentList8.items != null) {
                        commentList8.items.add(((MemberPollState)spaceFeedManager.lazyHelper.getValue()).tipItem);
                    }
                }
            }

            // commentList serves both as the holder of the entries and as the RecyclerAdapter, so
            // the same object is notified once the rebuild is complete.
            RecyclerAdapter adapter = spaceFeedManager.commentList;
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        // These two updates run even without a feed manager: first the loaded mapper, then the
        // mapper that carries the whole response.
        this.viewModel.setState(new SubSpaceItemLoadedMapper());
        this.viewModel.setState(new HomePageFeedMapper(apiResponse));

        PostEventReporter tracker = this.viewModel.getTracker();
        HomePageResponse.ResponseData data16 = (HomePageResponse.ResponseData)apiResponse.data;
        HomePageInfo pageInfo12 = data16 == null ? null : data16.pageInfo;
        // subscribed is 1 or 0; is_user logs subscribed ^ 1, so a subscribed viewer logs 0 and
        // anyone else logs 1.
        int subscribed = this.viewModel.isSubscribed() ? 1 : 0;
        if(pageInfo12 != null) {
            // The event is built and sent only when the response has page info; member_cnt is
            // logged as it arrives, and post_cnt falls back to 0 for a null post list.
            EventBuilder event = LiveEventLogger.newEvent("livesdk_anchor_subscription_space_page_show");
            event.put(pageInfo12.memberCount, "member_cnt");
            event.put(pageInfo12.postList != null ? pageInfo12.postList.size() : 0, "post_cnt");
            SpaceTip tip = pageInfo12.tip;
            String guidanceType;
            // Tip types 1 to 6 map to fixed labels; any other number, a null type or a missing tip
            // logs an empty string.
            if(tip != null && tip.spaceTipType != null) {
                Integer tipType = tip.spaceTipType;
                if(tipType.intValue() == 1) {
                    guidanceType = "hottopic";
                }
                else if(tipType.intValue() == 2) {
                    guidanceType = "vote";
                }
                else if(tipType.intValue() == 3) {
                    guidanceType = "tips-preview";
                }
                else if(tipType.intValue() == 4) {
                    guidanceType = "tips-chat";
                }
                else if(tipType.intValue() == 5) {
                    guidanceType = "normal";
                }
                else if(tipType.intValue() == 6) {
                    guidanceType = "live";
                }
                else {
                    guidanceType = "";
                }
            }
            else {
                guidanceType = "";
            }

            event.put(guidanceType, "post_guidance_type");
            // bottom_bar_words is join when the page says isQuit, otherwise post for a subscriber
            // and null for everyone else.
            event.put(pageInfo12.isQuit ? "join" : subscribed != 0 ? "post" : null, "bottom_bar_words");
            event.put(subscribed ^ 1, "is_user");
            // is_onlive starts at 1 and drops to 0 only when the a0.LJJJ check on jumpUrl passes
            // and the tracker's space info does not show the viewer following; a null spaceInfo
            // counts as not following.
            int isOnLive = 1;
            if(a0.LJJJ(pageInfo12.jumpUrl)) {
                SpaceFeedInfo trackedInfo = tracker.spaceInfo;
                if(!ViewUtils.isTrue(trackedInfo != null ? Boolean.valueOf(trackedInfo.isFollowing) : null)) {
                    isOnLive = 0;
                }
            }

            event.put(isOnLive, "is_onlive");
            User anchorInfo = pageInfo12.anchorInfo;
            // anchor_id and space_show_entrance are logged as null when the anchor or the
            // tracker's space info is missing.
            event.put(anchorInfo != null ? Long.valueOf(anchorInfo.getId()) : null, "anchor_id");
            SpaceFeedInfo trackedInfo2 = tracker.spaceInfo;
            event.put(trackedInfo2 != null ? trackedInfo2.spaceShowEntrance : null, "space_show_entrance");
            event.send();
        }

        // Reached only if nothing above throws; it fires after the event is sent and before the
        // trace section closes.
        this.onComplete.invoke();

        TraceSection.end("SubSpaceFeedVM@f727.fetchHomeData$1");
    }
}
