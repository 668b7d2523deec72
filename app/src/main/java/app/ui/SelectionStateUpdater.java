/*
 * Kotlin one-argument function that maps a LiveHangoutV2SelectionState to the next one: eventId
 * plus one, selected set to true, and both flags taken from this updater.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;


public final class SelectionStateUpdater extends Lambda implements Function1 {
    public final boolean hasInitTopTab;
    public final boolean isFirstEnterHangout;

    public SelectionStateUpdater(boolean isFirstEnterHangout) {
        super(1);
        this.isFirstEnterHangout = isFirstEnterHangout;
        this.hasInitTopTab = false;
    }

    @Override
    public final Object invoke(Object state) {
        // For example, eventId 4 becomes 5; long overflow wraps, so Long.MAX_VALUE becomes
        // Long.MIN_VALUE.
        long eventId = ((LiveHangoutV2SelectionState) state).eventId + 1;
        boolean isFirstEnter = this.isFirstEnterHangout;
        boolean hasInit = this.hasInitTopTab;
        return new LiveHangoutV2SelectionState(eventId, true, isFirstEnter, hasInit);
    }
}
