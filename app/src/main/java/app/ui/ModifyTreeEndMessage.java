/*
 * Kotlin Function0 whose invoke always returns the fixed string marking the end of
 * doModifyTreeStructure.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModifyTreeEndMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new ModifyTreeEndMessage();
    }

    public ModifyTreeEndMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "doModifyTreeStructure end";
    }
}
