/*
 * A one-argument Kotlin function that puts the held AI playbook list fragment into its loading
 * view and returns Unit; its argument is not read.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookAIListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookFragmentRetryAction extends LambdaBase implements Function1 {
    public final PlaybookAIListFragment fragment;

    public PlaybookFragmentRetryAction(PlaybookAIListFragment fragment) {
        // The 1 passed to the superclass is the function's arity, which matches Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        this.fragment.showLoadingView();
        return Unit.INSTANCE;
    }
}
