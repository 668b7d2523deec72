/*
 * Empty base class with no members; AdBridgeMethodsProvider extends it.
 */
package app.ui;

public class BridgeProviderBase {
}
