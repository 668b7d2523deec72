/*
 * Zero-argument action that reports how long a jump took, then navigates to a stored route using
 * the current context. Any error from the report or the navigation is caught and passed to the
 * error reporter, so invoke always returns Unit.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PdpJumpAction extends LambdaBase implements Function0 {
    public final long itemId;
    public final Function2<String, Context, Unit> navigate;
    public final String route;
    public final long startTime;

    @Override
    public final Object invoke() {
        try {
            String valueOf = String.valueOf(this.itemId);
            // The elapsed time is the current time minus startTime in milliseconds. For example, a
            // startTime 1200 ms ago reports 1200, with the item id as text.
            DiversionReporter.reportDiversion(System.currentTimeMillis() - this.startTime, "jump_pdp", valueOf);
            Function2<String, Context, Unit> function2 = this.navigate;
            String str = this.route;
            // The navigation function gets the stored route and a context fetched at the moment of
            // the call.
            function2.invoke(str, VideoGuideHelper.getContext());
        } catch (Throwable th) {
            ErrorReporter22.report(th);
        }
        return Unit.INSTANCE;
    }

    public PdpJumpAction(long j, long j2, String str, Function2 function2) {
        super(0);
        this.itemId = j;
        this.startTime = j2;
        this.navigate = function2;
        this.route = str;
    }
}
