/*
 * Kotlin Function0 that stores the current wall-clock time under pageName in
 * PageEntryStore.entries. It does so only when DelayedExecutor is enabled and
 * a0.LJJIIJZLJL(pageName, "main", false) returns false, and it always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

public final class PageEntryRecorder extends LambdaBase implements Function0 {
    public final String pageName;

    public PageEntryRecorder(String pageName) {
        super(0);
        this.pageName = pageName;
    }

    @Override
    public final Object invoke() {
        if (DelayedExecutor.isEnabled() && !a0.LJJIIJZLJL(this.pageName, "main", false)) {
            PageEntryStore.entries.put(this.pageName, System.currentTimeMillis());
        }
        return Unit.INSTANCE;
    }
}
