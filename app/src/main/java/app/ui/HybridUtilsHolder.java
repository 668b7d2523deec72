/*
 * Final class with no members; ContainerTypeResolver only creates instances of it.
 */
package app.ui;

public final class HybridUtilsHolder {
}
