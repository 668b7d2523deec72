/*
 * State reducer that passes the QuickShareState it receives and the int captured at construction
 * to QuickShareState.copy$default and returns the resulting copy.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CompleteTimesUpdater extends LambdaBase implements Function1 {

    public final int completeTimes;

    public CompleteTimesUpdater(int i) {
        super(1);
        this.completeTimes = i;
    }

    @Override
    public final Object invoke(Object obj) {
        QuickShareState quickShareState = (QuickShareState) obj;
        // The trailing 27 is the default-argument mask copy$default reads to decide which
        // arguments keep the receiver's current values; change it together with the argument list.
        return QuickShareState.copy$default(quickShareState, 0, this.completeTimes, null, false, 27);
    }
}
