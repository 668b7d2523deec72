/*
 * Listener action with no captured state; it calls setLinkList with null on whichever
 * LinkEventListener it is invoked with.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearListAction extends LambdaBase implements Function1<LinkEventListener, Unit> {
    public ClearListAction() {
        super(1);
    }

    @Override
    public Unit invoke(LinkEventListener linkEventListener) {
        linkEventListener.setLinkList(null);
        return Unit.INSTANCE;
    }
}
