/*
 * Empty final class with no members, carrying no state or behaviour.
 */
package app.ui;

public final class StorageBridgeStub {
}
