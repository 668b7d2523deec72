/*
 * Handles a topic-fetch response for the new-post view model. It stores the returned topic groups
 * on the view state, rebuilds the adapter's rows from them and the current category, and then runs
 * the callback. The constructor takes a PostTopicHideLoading as that callback, so the loading
 * layout is cleared after each response. Trace markers with one label bracket the whole handling.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCTopicResponse;

public final class PgcTopicsConsumer<T> implements Consumer2 {

    public final SubSpaceNewPostVM vm;

    public final Function0<Unit> callback;

    public PgcTopicsConsumer(SubSpaceNewPostVM subSpaceNewPostVM, PostTopicHideLoading postTopicHideLoading) {
        this.vm = subSpaceNewPostVM;
        this.callback = postTopicHideLoading;
    }

    @Override
    public final void accept(Object o) {
        PostTopicData postTopicData;
        List list;
        TraceLogger.begin("SubSpaceNewPostVM@445a.fetchTopics$1");
        BaseResponse baseResponse2 = (BaseResponse) o;
        // A null response or a null payload leaves the list null, and buildTopicItems then decides
        // what a null list yields.
        PGCTopicResponse.ResponseData responseData = baseResponse2 != null ? (PGCTopicResponse.ResponseData) baseResponse2.data : null;
        SubSpaceNewPostVM subSpaceNewPostVM = this.vm;
        // Topics are saved on the view state only when both the payload and its list are present,
        // so a missing list never erases topics saved earlier.
        if (responseData != null) {
            List list2 = responseData.topicByCategoryList;
            if (list2 != null) {
                PostTopicViewState source = subSpaceNewPostVM.getSource();
                if (source != null) {
                    PostTopicData postTopicData2 = source.data;
                    if (postTopicData2 != null) {
                        postTopicData2.topics = list2;
                    }
                }
            }
            list = responseData.topicByCategoryList;
        } else {
            list = null;
        }
        PostTopicViewState source2 = subSpaceNewPostVM.getSource();
        List list3 = list;
        // The category comes from the current view state; if the state or its data is missing,
        // null is passed.
        ArrayList buildTopicItems = subSpaceNewPostVM.buildTopicItems(list3, (source2 == null || (postTopicData = source2.data) == null) ? null : postTopicData.category);
        if (buildTopicItems != null) {
            SpaceCommentAdapter spaceCommentAdapter = this.vm.adapter;
            if (spaceCommentAdapter != null) {
                ArrayList arrayList = spaceCommentAdapter.items;
                if (arrayList != null) {
                    // Clearing first makes the new rows replace the old ones instead of being
                    // appended after them.
                    arrayList.clear();
                }
            }
            SpaceCommentAdapter spaceCommentAdapter2 = this.vm.adapter;
            if (spaceCommentAdapter2 != null) {
                ArrayList arrayList2 = spaceCommentAdapter2.items;
                if (arrayList2 != null) {
                    arrayList2.addAll(buildTopicItems);
                }
            }
            RecyclerAdapter recyclerAdapter = this.vm.adapter;
            if (recyclerAdapter != null) {
                // A full refresh is done, since any row may have changed.
                recyclerAdapter.notifyDataSetChanged();
            }
        }
        // This runs whether or not rows were rebuilt, so loading is hidden even for an empty or
        // missing payload.
        this.callback.invoke();
        TraceLogger.end("SubSpaceNewPostVM@445a.fetchTopics$1");
    }
}
