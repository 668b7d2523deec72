/*
 * Zero-argument Kotlin function returning a constant string recording that init shows the new tag
 * and observes panel changes.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitShowNewTagMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new InitShowNewTagMessage();
    }

    public InitShowNewTagMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "init, showNewTag and observer panel changed";
    }
}
