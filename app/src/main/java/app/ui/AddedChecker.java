/*
 * Single-method callback interface reporting whether something is currently added.
 */
package app.ui;

public interface AddedChecker {
    boolean isAdded();
}
