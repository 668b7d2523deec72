/*
 * Factory callback that builds a new DetailFeedTipController on each invoke, owned by the held
 * feed presenter.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MemberFooterProvider extends LambdaBase implements Function0 {
    public final SpaceFeedPresenter footerSource;

    public MemberFooterProvider(SpaceFeedPresenter presenter) {
        this.footerSource = presenter;
        super(0);
    }

    @Override
    public final Object invoke() {
        DetailFeedTipController controller = new DetailFeedTipController();
        controller.owner = this.footerSource;
        return controller;
    }
}
