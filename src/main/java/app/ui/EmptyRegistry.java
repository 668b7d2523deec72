/*
 * Registry implementation with no members of its own; RegistryHolder keeps one shared instance.
 */
package app.ui;

public final class EmptyRegistry implements Registry {
}
