/*
 * Zero-argument action that closes the captured SubSpaceFeedDialogFragment and returns
 * Unit.INSTANCE; SpaceFeedState holds one of these in its exitDialogAction field.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissFeedDialogAction extends LambdaBase implements Function0 {
    public final SubSpaceFeedDialogFragment fragment;

    public DismissFeedDialogAction(SubSpaceFeedDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The state-loss variant does not throw when the fragment's state has already been saved.
        this.fragment.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
