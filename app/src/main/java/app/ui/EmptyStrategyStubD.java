/*
 * Empty final class without any fields, constructors or methods.
 */
package app.ui;

public final class EmptyStrategyStubD {
}
