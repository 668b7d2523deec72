/*
 * Zero-argument callback that makes the held badge view redraw by invalidating it. The edit holder
 * passes it to loadBadges, and it returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvalidateViewAction extends LambdaBase implements Function0 {
    public final LiveBadgeView view;

    public InvalidateViewAction(LiveBadgeView liveBadgeView) {
        super(0);
        this.view = liveBadgeView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.view.invalidate();
        return Unit.INSTANCE;
    }
}
