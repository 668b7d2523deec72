/*
 * Declares one getter that returns a BillboardResult with an unknown type argument.
 */
package app.ui;

public interface FunctionDelegateProvider {
    BillboardResult<?> getFunctionDelegate();
}
