package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument lambda; every call returns the fixed log text "OperaResManager end".
 */
public final class OperaResManagerEndMessage extends Lambda implements Function0 {
    public static final int ARITY = 0;

    // Instantiated once when the class is loaded; the instance is not kept.
    static {
        new OperaResManagerEndMessage();
    }

    public OperaResManagerEndMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "OperaResManager end";
    }
}
