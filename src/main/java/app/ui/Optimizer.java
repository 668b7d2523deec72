/*
 * Three training optimizers, SGD, RMSProp and Adam, in that ordinal order.
 */
package app.ui;

public enum Optimizer {
    SGD, RMSProp, ADAM;

    private Optimizer() {}
}
