/*
 * Returns the fixed text "first resume" on each call; it holds no state and takes no arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstResumeMessage extends Lambda<Object> implements Function0<Object> {
    public FirstResumeMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "first resume";
    }
}
