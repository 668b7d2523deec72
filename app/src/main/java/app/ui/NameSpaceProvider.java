/*
 * A service interface whose single method returns nothing, so callers invoke it only for its
 * effect.
 */
package app.ui;

public interface NameSpaceProvider {
    void getNameSpace();
}
