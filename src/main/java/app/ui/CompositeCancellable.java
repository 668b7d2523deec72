/*
 * Groups several BindResult objects so that one cancel call cancels each of them in list order.
 */
package app.ui;

import java.util.List;

public final class CompositeCancellable implements BindResult {
    public final List<BindResult> cancellables;

    public CompositeCancellable(List<BindResult> list) {
        this.cancellables = list;
    }

    @Override
    public final void cancel() {
        // An exception from one entry stops the loop, so the entries after it stay uncancelled.
        for (BindResult cancellable : this.cancellables) {
            cancellable.cancel();
        }
    }
}
