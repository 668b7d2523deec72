/*
 * Operator2 implementation that keeps the OperatorHolder3 passed at construction.
 */
package app.ui;

public final class HolderOperator implements Operator2 {
    public final OperatorHolder3 owner;

    public HolderOperator(OperatorHolder3 owner) {
        this.owner = owner;
    }
}
