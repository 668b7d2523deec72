/*
 * Empty base type that icon states extend, such as the custom and default singletons.
 */
package app.ui;

public abstract class IconState {
}
