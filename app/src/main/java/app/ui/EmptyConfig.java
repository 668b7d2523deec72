/*
 * Config type with no state, usable wherever a MarkerInterfaceA is expected.
 */
package app.ui;

public final class EmptyConfig implements MarkerInterfaceA {}
