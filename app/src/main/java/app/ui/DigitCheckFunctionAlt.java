/*
 * Kotlin function object that tests one character for being a digit: invoke casts the argument to
 * Character and boxes the result of Character.isDigit.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.CharsKt;

public final class DigitCheckFunctionAlt extends FunctionReferenceImpl implements Function1 {
    public static final DigitCheckFunctionAlt INSTANCE = new DigitCheckFunctionAlt();

    public DigitCheckFunctionAlt() {
        // Tells Kotlin the reference has one parameter and names isDigit on CharsKt with its JVM
        // signature.
        super(1, CharsKt.class, "isDigit", "isDigit(C)Z", 1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Character.isDigit(((Character) obj).charValue());
    }
}
