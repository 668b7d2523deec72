/*
 * Empty abstract base for ActionAlt and ActionAltEmpty, which differ only by subclass type.
 */
package app.ui;

public abstract class ActionAltBase {
}
