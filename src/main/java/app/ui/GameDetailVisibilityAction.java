/*
 * Kotlin function of one Boolean that shows or hides a fragment's title and header views. Showing
 * works the same in every orientation: the title becomes visible, and the header only when the
 * fragment's viewModel exists with visibleFlag set. Hiding differs by orientation: outside
 * landscape mode both views become gone, while in landscape they become invisible.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final
class GameDetailVisibilityAction
extends Lambda
implements Function1 {

    public final GameDetailMixPageBaseFragment fragment;

    public GameDetailVisibilityAction(GameDetailMixPageBaseFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a non-null Boolean; anything else fails on the cast or unboxing.
        boolean bl = ((Boolean)object).booleanValue();
        GameDetailMixPageBaseFragment fragment = this.fragment;
        if (!fragment.isLandscapeMode()) {
            if (bl) {
                ScalableTextView scalableTextView = fragment.titleView;
                if (scalableTextView != null) {
                    LiveUtilsKt.setVisible(scalableTextView);
                }
                GameDetailMixPageHost host = fragment.viewModel;
                // When visibleFlag is unset, the header keeps whatever state it already had and is
                // not hidden.
                if (host != null && host.visibleFlag) {
                    IconTextButton headerView = fragment.headerView;
                    if (headerView != null) {
                        LiveUtilsKt.setVisible(headerView);
                    }
                }
            } else {
                ScalableTextView scalableTextView = fragment.titleView;
                if (scalableTextView != null) {
                    // Gone releases the views' space so surrounding views can take it.
                    LiveUtilsKt.setGone(scalableTextView);
                }
                IconTextButton headerView = fragment.headerView;
                if (headerView != null) {
                    LiveUtilsKt.setGone(headerView);
                }
            }
            return Unit.INSTANCE;
        }
        if (bl) {
            ScalableTextView scalableTextView = fragment.titleView;
            if (scalableTextView != null) {
                LiveUtilsKt.setVisible(scalableTextView);
            }
            GameDetailMixPageHost host = fragment.viewModel;
            if (host != null && host.visibleFlag) {
                IconTextButton headerView = fragment.headerView;
                if (headerView != null) {
                    LiveUtilsKt.setVisible(headerView);
                }
            }
        } else {
            IconTextButton headerView = fragment.headerView;
            if (headerView != null) {
                // Invisible keeps the views' space, so the landscape layout keeps its size.
                LiveUtilsKt.setInvisible(headerView);
            }
            ScalableTextView scalableTextView = fragment.titleView;
            if (scalableTextView != null) {
                LiveUtilsKt.setInvisible(scalableTextView);
            }
        }
        return Unit.INSTANCE;
    }
}
