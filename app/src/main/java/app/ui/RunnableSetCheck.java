/*
 * Zero-argument Kotlin function object reporting whether the given StatusView4 has a clickAction
 * set. The field is read fresh on each invoke, and it is the same action RunnableClickListener
 * runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunnableSetCheck extends Lambda implements Function0 {
    public final StatusView4 statusView;

    public RunnableSetCheck(StatusView4 statusView) {
        super(0);
        this.statusView = statusView;
    }

    @Override
    public final Object invoke() {
        return this.statusView.clickAction != null;
    }
}
