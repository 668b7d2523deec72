/*
 * A zero-argument function object that returns a fixed log message; the static initializer creates
 * one instance when the class loads and keeps no reference to it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyPriorityName extends Lambda implements Function0 {

    public static final int DEFAULT = 0;

    static {
        new NotifyPriorityName();
    }

    public NotifyPriorityName() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "MakerRuntime doNotifyPriority by doExecuteFcpPolicy";
    }
}
