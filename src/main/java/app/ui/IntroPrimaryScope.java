/*
 * An interface with no members of its own beyond ChatBase, implemented by IntroPrimaryComponent.
 */
package app.ui;

public interface IntroPrimaryScope extends ChatBase {
}
