/*
 * Empty common supertype that the pay flow classes extend; it declares no members.
 */
package app.ui;

public class PayFlowBase {
}
