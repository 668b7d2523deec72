/*
 * Returns a new PoiRevisitOperator on each getOperator call; release does nothing.
 */
package app.ui;

public final class PoiRevisitOperatorProvider implements OperatorHolder {
    @Override
    public final Operator getOperator() {
        return new PoiRevisitOperator();
    }

    @Override
    public final void release() {}
}
