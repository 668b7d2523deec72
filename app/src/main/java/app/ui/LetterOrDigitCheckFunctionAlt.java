/*
 * Kotlin function object that returns true for a letter or digit character: invoke casts its
 * argument to Character and boxes Character.isLetterOrDigit.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.CharsKt;

public final class LetterOrDigitCheckFunctionAlt extends FunctionReferenceImpl implements Function1 {
    public static final LetterOrDigitCheckFunctionAlt INSTANCE = new LetterOrDigitCheckFunctionAlt();

    public LetterOrDigitCheckFunctionAlt() {
        // Records for Kotlin the arity, owner class, name and JVM signature of the referenced
        // isLetterOrDigit.
        super(1, CharsKt.class, "isLetterOrDigit", "isLetterOrDigit(C)Z", 1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Character.isLetterOrDigit(((Character) obj).charValue());
    }
}
