/*
 * Kotlin function object that tests one character for being a letter: invoke casts the argument to
 * Character and boxes the result of Character.isLetter.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.CharsKt;

public final class LetterCheckFunctionAlt extends FunctionReferenceImpl implements Function1 {
    public static final LetterCheckFunctionAlt INSTANCE = new LetterCheckFunctionAlt();

    public LetterCheckFunctionAlt() {
        // Tells Kotlin the reference has one parameter and names isLetter on CharsKt with its JVM
        // signature.
        super(1, CharsKt.class, "isLetter", "isLetter(C)Z", 1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Character.isLetter(((Character) obj).charValue());
    }
}
