/*
 * Defers reading the host's panel until invoke, so each call returns getPanel's value at that
 * moment.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PanelLambda extends LambdaBase implements Function0 {
    public final PanelHost target;
    public PanelLambda(PanelHost h) { super(0); this.target = h; }
    @Override
    public final Object invoke() { return target.getPanel(); }
}
