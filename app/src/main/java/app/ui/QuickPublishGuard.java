package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Abstraction for checks performed before starting quick publish flow.
 */
public interface QuickPublishGuard {

    boolean isAvailable();

    /**
     * onPass may run now, later, or never; NoopQuickPublishGuard never runs it.
     */
    void runAfterCheck(Function0<Unit> onPass);
}
