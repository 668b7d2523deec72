/*
 * A two-argument button callback. It runs an optional dismiss callback and then reports a
 * "click"/"got_it" component event with the stored track params.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// PanelBuilder 按钮回调
public final class DisclaimerGotItAction extends Lambda implements Function2 {
    public final Function0<Unit> onDismiss;
    public final ThirdPartyLinkTrackParams trackParams;

    /**
     * The RunCallbackFunction is stored as a Function0<Unit> and may be null.
     */
    public DisclaimerGotItAction(RunCallbackFunction callback, ThirdPartyLinkTrackParams trackParams) {
        super(2);
        this.onDismiss = callback;
        this.trackParams = trackParams;
    }

    @Override
    public final Object invoke(Object panel, Object buttonEntity) {
        Function0<Unit> function = onDismiss;
        // If no callback was given, nothing is dismissed, but the event below is still reported.
        if (function != null) {
            function.invoke();
        }
        // The report comes after the callback, so it is sent even when the callback did nothing.
        ThirdPartyEventReporter.reportComponentEvent("click", "got_it", trackParams);
        return Unit.INSTANCE;
    }
}
