/*
 * Bridges CompletionCallback7 to a Deferred3: when onComplete fires, it completes the deferred
 * with Unit through acceptValue.
 */
package app.ui;

import kotlin.Unit;

public final class CompletionAdapter implements CompletionCallback7 {

    public final ValueErrorCollector<Unit> callback;

    public CompletionAdapter(Deferred3 deferred) {
        // Stored through its ValueErrorCollector<Unit> view, since only acceptValue is needed.
        this.callback = deferred;
    }

    @Override
    public final void onComplete() {
        this.callback.acceptValue(Unit.INSTANCE);
    }
}
