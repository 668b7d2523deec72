/*
 * Function0 that returns true unless the view's viewMoreButton exists and is visible. A null
 * button therefore yields true, and a visible button yields false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PlaybookVisibilityCheck extends LambdaBase implements Function0 {

    public final PlaybookAnchorView playbookView;

    @Override
    public final Object invoke() {
        TuxButton tuxButton = this.playbookView.viewMoreButton;
        return Boolean.valueOf(!LiveUtilsKt.isTrue(tuxButton != null ? Boolean.valueOf(LiveUtilsKt.isVisible(tuxButton)) : null));
    }

    public PlaybookVisibilityCheck(PlaybookAnchorView playbookAnchorView) {
        super(0);
        this.playbookView = playbookAnchorView;
    }
}
