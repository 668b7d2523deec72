/*
 * Kotlin Function0 whose invoke returns a fixed string recording that the new tag is hidden at
 * init.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitHideNewTagMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new InitHideNewTagMessage();
    }

    public InitHideNewTagMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "init, hideNewTag";
    }
}
