/*
 * Zero-argument callback that dismisses the stored feed dialog fragment with
 * dismissAllowingStateLoss, which, unlike dismiss, does not throw when the fragment's state has
 * already been saved. It returns Unit.INSTANCE so it can serve as a Kotlin () -> Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissFeedDialogAction2 extends Lambda implements Function0 {
    public final SubSpaceFeedDialogFragment fragment;

    public DismissFeedDialogAction2(SubSpaceFeedDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
