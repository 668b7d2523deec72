/*
 * Adds no members of its own; it is FragmentViewCallback2 under a second type.
 */
package app.ui;

public interface ExtendedFragmentViewCallback extends FragmentViewCallback2 {
}
