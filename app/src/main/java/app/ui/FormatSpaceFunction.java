/*
 * Kotlin one-argument function that ignores its integer input and always returns a single space.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class FormatSpaceFunction extends Lambda<CharSequence> implements Function1<Integer, CharSequence> {

    public FormatSpaceFunction() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Integer num) {
        // Unboxing still throws NullPointerException on a null argument, though the value is
        // unused.
        num.intValue();
        return " ";
    }
}
