/*
 * Each getOperator call builds a new PoiMapDetailOperator, and release does nothing.
 */
package app.ui;

public final class PoiMapDetailOperatorHolder implements OperatorHolder {
    @Override
    public final Operator getOperator() {
        return new PoiMapDetailOperator();
    }

    @Override
    public final void release() {
    }
}
