/*
 * Interface that is a ModifierFactory and declares no members of its own.
 */
package app.ui;

public interface ModifierScope extends ModifierFactory {
}
