/*
 * Empty Operator2 implementation that NodeUpdateConfig creates once per instance and returns.
 */
package app.ui;

public final class DefaultOperator implements Operator2 {
}
