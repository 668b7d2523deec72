/*
 * Kotlin function object for a one-character letter test: invoke unboxes its argument as a
 * Character and returns the boxed result of Character.isLetter.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.CharsKt;

public final class LetterCheckFunction extends FunctionReferenceImpl implements Function1 {
    public static final LetterCheckFunction INSTANCE = new LetterCheckFunction();

    public LetterCheckFunction() {
        // These arguments describe the referenced function to Kotlin: one parameter, declared on
        // CharsKt, with this name and JVM signature.
        super(1, CharsKt.class, "isLetter", "isLetter(C)Z", 1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Character.isLetter(((Character) obj).charValue());
    }
}
