/*
 * Deferred page-show report for the hangout tab. It captures the show flags and the fragment when
 * built, and each invoke sends one report.
 */
package app.ui;

import com.ss.android.ugc.aweme.toptabv2.ui.LiveHangoutFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageShowCallback extends KotlinLambda implements Function0<Unit> {
    public final boolean isFirstShow;
    public final boolean isHalfOpen;
    public final boolean isWarm;
    public final LiveHangoutFragment fragment;

    /**
     * Parameter order is first-show, warm, fragment, half-open, which differs from the field
     * order.
     */
    public PageShowCallback(boolean z, boolean z2, LiveHangoutFragment liveHangoutFragment, boolean z3) {
        super(0);
        this.isFirstShow = z;
        this.isWarm = z2;
        this.fragment = liveHangoutFragment;
        this.isHalfOpen = z3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // enterFrom is read from the fragment when invoked, not when the callback was built.
        TopLiveReporter.reportPageShow("hangout", true, true, this.isFirstShow, this.isWarm, this.fragment.enterFrom, this.isHalfOpen, "logPageShowCallback");
        return Unit.INSTANCE;
    }
}
