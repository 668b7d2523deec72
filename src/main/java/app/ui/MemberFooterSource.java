/*
 * Factory callback that builds a new DetailFeedTipController on each invoke, owned by the held
 * comment list.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MemberFooterSource extends LambdaBase implements Function0 {
    public final SubSpaceCommentList footerSource;

    public MemberFooterSource(SubSpaceCommentList list) {
        this.footerSource = list;
        super(0);
    }

    @Override
    public final Object invoke() {
        DetailFeedTipController controller = new DetailFeedTipController();
        controller.owner = this.footerSource;
        return controller;
    }
}
