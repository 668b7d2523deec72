/*
 * Writes the captured boolean into ConvLoadState.enabledFlag, then passes the shared instance to
 * submitState; the field is set before submitState is called.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InboxFlagUpdateTask extends Lambda implements Function0<Unit> {

    private final boolean flag;

    public InboxFlagUpdateTask(boolean sourceData) {
        super(0);
        this.flag = sourceData;
    }

    public final Unit invoke() {
        ConvLoadState.enabledFlag = flag;
        ConvLoadState.submitState(ConvLoadState.instance);
        return Unit.INSTANCE;
    }
}
