/*
 * Deferred log message for a navigation move; invoke appends both indexes after navigation change,
 * so indexes 2 and 5 give navigation change 2, 5, built only when invoked.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NavigationChangeMessage extends Lambda implements Function0 {
    public final int fromIndex;
    public final int toIndex;

    public NavigationChangeMessage(int fromIndex, int toIndex) {
        super(0);
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("navigation change ").append(this.fromIndex).append(", ").append(this.toIndex));
    }
}
