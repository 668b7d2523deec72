/*
 * Creates a new ConcurrentHashSet of String for InboxStats.clickEvents, which onName adds to while
 * ExperimentFlagA is enabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClickEventListFactory extends Lambda implements Function0<ConcurrentHashSet<String>> {

    public ClickEventListFactory() {
        super(0);
    }

    public final ConcurrentHashSet<String> invoke() {
        return new ConcurrentHashSet<>();
    }
}
