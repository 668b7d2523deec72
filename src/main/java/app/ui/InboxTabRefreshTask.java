/*
 * Submits the shared ConvLoadState instance via submitState without changing any field first,
 * unlike the sibling update tasks that set a mode.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InboxTabRefreshTask extends Lambda implements Function0<Unit> {

    public InboxTabRefreshTask() {
        super(0);
    }

    public final Unit invoke() {
        ConvLoadState.submitState(ConvLoadState.instance);
        return Unit.INSTANCE;
    }
}
