/*
 * Success consumer for the topic request of SubSpacePostCategoryFragment. When the BaseResponse
 * and its data are both present, it opens a SubOnlySpacePostTopicFragment on the stored
 * FragmentManager, passing the category fragment's pageId and the topic data, and then dismisses
 * the category fragment. Otherwise it toasts an IllegalStateException reading "response empty" and
 * dismisses. Either path dismisses the category fragment once, inside a trace begin/end pair.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubOnlySpacePostTopicFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubSpacePostCategoryFragment;

import webcast.api.pgc_sub.PGCTopicResponse;

public final class PgcTopicResultConsumer<T> implements ValueConsumer {
    public final SubSpacePostCategoryFragment fragment;
    public final FragmentManager manager;

    public PgcTopicResultConsumer(SubSpacePostCategoryFragment subSpacePostCategoryFragment, FragmentManager fragmentManager) {
        this.fragment = subSpacePostCategoryFragment;
        this.manager = fragmentManager;
    }

    @Override
    public final void accept(Object t) {
        String str = "SubSpacePostCategoryFragment@46d1.initPostTopic$1$1$2";
        TraceLogger.begin(str);
        // A null response and a response with null data both take the else branch.
        BaseResponse baseResponse = (BaseResponse) t;
        PGCTopicResponse.ResponseData responseData;
        if (baseResponse != null && (responseData = (PGCTopicResponse.ResponseData) baseResponse.data) != null) {
            TopicFragmentCompanion companion = SubOnlySpacePostTopicFragment.Companion;
            FragmentManager fragmentManager = this.manager;
            SubSpacePostCategoryFragment subSpacePostCategoryFragment = this.fragment;
            String pageIdentifier = subSpacePostCategoryFragment.pageId;
            companion.getClass();
            SubOnlySpacePostTopicFragment subOnlySpacePostTopicFragment = new SubOnlySpacePostTopicFragment();
            subOnlySpacePostTopicFragment.pageId = pageIdentifier;
            subOnlySpacePostTopicFragment.topicData = responseData;
            // show runs on the manager passed at construction, not one taken from the category
            // fragment, and it runs before that fragment is dismissed.
            subOnlySpacePostTopicFragment.show(fragmentManager, "SubOnlySpacePostTopicFragment");
            subSpacePostCategoryFragment.dismissAllowingStateLoss();
        } else {
            ErrorToaster.showErrorSafe(this.fragment.getContext(), new IllegalStateException("response empty"));
            this.fragment.dismissAllowingStateLoss();
        }
        TraceLogger.end(str);
    }
}
