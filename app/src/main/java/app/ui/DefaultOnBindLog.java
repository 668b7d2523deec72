/*
 * Supplies the fixed log text "onBind " as a zero-argument function; the static block creates one
 * instance when the class loads.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultOnBindLog extends Lambda implements Function0 {
    public static final int DEFAULT_LEVEL = 0;

    static {
        new DefaultOnBindLog();
    }

    @Override
    public final Object invoke() {
        return "onBind ";
    }

    public DefaultOnBindLog() {
        super(0);
    }
}
