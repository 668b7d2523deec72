/*
 * Kotlin function object for a one-character digit test: invoke unboxes its argument as a
 * Character and returns the boxed result of Character.isDigit.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.CharsKt;

public final class DigitCheckFunction extends FunctionReferenceImpl implements Function1 {
    public static final DigitCheckFunction INSTANCE = new DigitCheckFunction();

    public DigitCheckFunction() {
        // These arguments describe the referenced function to Kotlin: one parameter, declared on
        // CharsKt, with this name and JVM signature.
        super(1, CharsKt.class, "isDigit", "isDigit(C)Z", 1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Character.isDigit(((Character) obj).charValue());
    }
}
