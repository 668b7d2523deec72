/*
 * Supplies a new PoiPassportLoginRepo on each getOperator call, and release holds no state.
 */
package app.ui;

public final class PoiComplianceOperatorFactory implements OperatorHolder4 {

    @Override
    public final Operator2 getOperator() {
        return new PoiPassportLoginRepo();
    }

    @Override
    public final void release() {
    }
}
