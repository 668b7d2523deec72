/*
 * Empty final class with no members; ObjectFactoryFunction returns a new one per call.
 */
package app.ui;

public final class ManagedObject {
}
