/*
 * Kotlin Function0 that returns the constant text "prepare meditation video" each time it is
 * invoked; the super(0) call declares its arity of zero.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PrepareMeditationVideoLog extends Lambda implements Function0 {
    public static final int ID = 0;

    static {
        new PrepareMeditationVideoLog();
    }

    public PrepareMeditationVideoLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "prepare meditation video";
    }
}
