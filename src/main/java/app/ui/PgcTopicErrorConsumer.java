/*
 * Error consumer for the topic request of SubSpacePostCategoryFragment: it shows the Throwable as
 * an error toast and then dismisses the fragment with state loss allowed. Both steps sit inside a
 * trace begin/end pair that uses one label.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubSpacePostCategoryFragment;

public final class PgcTopicErrorConsumer<T> implements ValueConsumer {
    public final SubSpacePostCategoryFragment fragment;

    public PgcTopicErrorConsumer(SubSpacePostCategoryFragment subSpacePostCategoryFragment) {
        this.fragment = subSpacePostCategoryFragment;
    }

    @Override
    public final void accept(Object t) {
        String str = "SubSpacePostCategoryFragment@46d1.initPostTopic$1$1$3";
        TraceLogger.begin(str);
        ErrorToaster.showErrorSafe(this.fragment.getContext(), (Throwable) t);
        this.fragment.dismissAllowingStateLoss();
        TraceLogger.end(str);
    }
}
