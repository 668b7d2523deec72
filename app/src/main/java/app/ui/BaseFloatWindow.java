/*
 * Empty abstract base type that FloatWindow extends; declares no members.
 */
package app.ui;

public abstract class BaseFloatWindow {
}
