/*
 * Empty abstract base for ActionEmpty and ActionNone, which differ only by subclass type.
 */
package app.ui;

public abstract class ActionBase2 {
}
