/*
 * Stateless listener action: invoking it with a LinkEventListener calls that listener's onReset
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearStateAction3 extends LambdaBase implements Function1<LinkEventListener, Unit> {
    public ClearStateAction3() {
        super(1);
    }

    @Override
    public Unit invoke(LinkEventListener linkEventListener) {
        linkEventListener.onReset();
        return Unit.INSTANCE;
    }
}
