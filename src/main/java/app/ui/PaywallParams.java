/*
 * Implements the paywall callbacks with supplier functions, so each getter calls its function anew
 * every time and nothing is cached. Status changes are forwarded to a single callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaywallParams implements PaywallCallbacks {
    public final Function1<Boolean, Unit> statusCallback;
    public final Function0<String> enterFromProvider;
    public final Function0<String> fromProvider;
    public final Function0<Aweme> awemeProvider;
    public final Function0<SearchTreeEntry> trackerProvider;

    /**
     * Arguments in order: enter-from supplier, from supplier, aweme supplier, tracker supplier,
     * status callback; the casts only drop the wildcard bounds.
     */
    public PaywallParams(Function0<String> function0, Function0<String> function02, Function0<? extends Aweme> function03, Function0<? extends SearchTreeEntry> function04, Function1<? super Boolean, Unit> function1) {
        this.enterFromProvider = function0;
        this.fromProvider = function02;
        this.awemeProvider = (Function0<Aweme>) function03;
        this.trackerProvider = (Function0<SearchTreeEntry>) function04;
        this.statusCallback = (Function1<Boolean, Unit>) function1;

    }

    @Override
    public void notifyStatus(boolean active) {
        // Boxes the flag and passes it to the status callback; the callback's return value is
        // discarded.
        this.statusCallback.invoke(active);
    }

    @Override
    public SearchTreeEntry getTracker() {
        return this.trackerProvider.invoke();
    }

    @Override
    public String getEnterFrom() {
        return this.enterFromProvider.invoke();
    }

    @Override
    public String getFrom() {
        return this.fromProvider.invoke();
    }
}
