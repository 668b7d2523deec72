/*
 * Function object that resets the hashtag card's layout at once and then posts a
 * HidePageRetryRunnable on the card's container, so that runnable runs later on that view; it
 * returns Unit.
 */
package app.ui;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetHashTagsLayout extends LambdaBase implements Function0 {
    public final HashTagCard presenter;

    public ResetHashTagsLayout(HashTagCard hashTagCard) {
        super(0);
        this.presenter = hashTagCard;
    }

    @Override
    public final Object invoke() {
        presenter.resetLayout();
        HashTagCard hashTagCard = presenter;
        ViewGroup viewGroup = hashTagCard.container;
        // With no container, only the layout reset happens.
        if (viewGroup != null) {
            ViewJsonUtils.postOnView(viewGroup, new HidePageRetryRunnable(hashTagCard));
        }
        return Unit.INSTANCE;
    }
}
