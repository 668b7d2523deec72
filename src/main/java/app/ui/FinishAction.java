/*
 * Stateless listener action that calls finish on the LinkEventListener it receives and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FinishAction extends LambdaBase implements Function1<LinkEventListener, Unit> {
    public FinishAction() {
        super(1);
    }

    @Override
    public Unit invoke(LinkEventListener linkEventListener) {
        linkEventListener.finish();
        return Unit.INSTANCE;
    }
}
