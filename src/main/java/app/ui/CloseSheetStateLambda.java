/*
 * State reducer that copies a OneStopViewState with a fresh OneShot holding CloseSheetAction2,
 * which OneStopActionHandler consumes once to close the sheet.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CloseSheetStateLambda extends ArityLambda implements Function1 {
    public CloseSheetStateLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        return OneStopViewState.copy((OneStopViewState) state, null, false, false, false, null, false, new OneShot<>(CloseSheetAction2.INSTANCE), null, 191);
    }
}
