/*
 * Zero-argument callback that hands a PlaybookTaskToastAction to AppThreadUtils.runOnMain, so its
 * toast runs on the main thread whichever thread invokes this.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybookTaskOptions extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppThreadUtils.runOnMain(new PlaybookTaskToastAction());
        return Unit.INSTANCE;
    }

    public PlaybookTaskOptions() {
        super(0);
    }
}
