/*
 * Kotlin function object that accepts a character if it is a letter or a digit, unboxing the
 * argument as a Character and boxing the result of Character.isLetterOrDigit.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.CharsKt;

public final class LetterOrDigitCheckFunction extends FunctionReferenceImpl implements Function1 {
    public static final LetterOrDigitCheckFunction INSTANCE = new LetterOrDigitCheckFunction();

    public LetterOrDigitCheckFunction() {
        // Describes the reference to Kotlin: arity one, the isLetterOrDigit function on CharsKt
        // and its JVM signature.
        super(1, CharsKt.class, "isLetterOrDigit", "isLetterOrDigit(C)Z", 1);
    }

    @Override
    public final Object invoke(Object character) {
        return Character.isLetterOrDigit(((Character) character).charValue());
    }
}
