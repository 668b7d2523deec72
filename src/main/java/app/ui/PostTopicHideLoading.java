/*
 * Clears the post-topic fragment's loading layout; PgcTopicsConsumer calls it after each topic
 * response. It removes the layout's child views, then passes visibility 8 for it to ViewUtils5,
 * and returns Unit.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubOnlySpacePostTopicFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostTopicHideLoading extends Lambda implements Function0 {

    public final SubOnlySpacePostTopicFragment fragment;

    public PostTopicHideLoading(SubOnlySpacePostTopicFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FrameLayout layout = this.fragment.loadingLayout;
        // The loadingLayout field is read and null-checked anew for each step, and a null layout
        // is skipped.
        if (layout != null) {
            ViewUtils5.clearViews(layout);
        }
        FrameLayout layout2 = this.fragment.loadingLayout;
        if (layout2 != null) {
            ViewUtils5.setVisibility(8, layout2);
        }
        return Unit.INSTANCE;
    }
}
