/*
 * A zero-argument function that does nothing and returns Unit. RichTextBoardView installs it as
 * the default render callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpUnitAction4
extends Lambda
implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpUnitAction4() {
        super(0);
    }
}
