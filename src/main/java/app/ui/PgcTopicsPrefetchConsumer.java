/*
 * Stores prefetched topic data on SubSpacePostCategoryFragment. Each accepted BaseResponse writes
 * its data to pgcTopicData, and a null response writes null, so the field holds the last accepted
 * result and overwrites any earlier prefetch. The assignment runs between trace begin and end
 * calls under one label.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubSpacePostCategoryFragment;

import webcast.api.pgc_sub.PGCTopicResponse;

public final class PgcTopicsPrefetchConsumer<T> implements ValueConsumer {
    public final SubSpacePostCategoryFragment fragment;

    public PgcTopicsPrefetchConsumer(SubSpacePostCategoryFragment subSpacePostCategoryFragment) {
        this.fragment = subSpacePostCategoryFragment;
    }

    @Override
    public final void accept(Object t) {
        String str = "SubSpacePostCategoryFragment@46d1.prefetchTopics$1";
        TraceLogger.begin(str);
        SubSpacePostCategoryFragment subSpacePostCategoryFragment = this.fragment;
        BaseResponse baseResponse = (BaseResponse) t;
        subSpacePostCategoryFragment.pgcTopicData = baseResponse != null ? (PGCTopicResponse.ResponseData) baseResponse.data : null;
        TraceLogger.end(str);
    }
}
