/*
 * Declares an abstract EventDispatcher4 base that adds no members, leaving dispatch to subclasses.
 */
package app.ui;

public abstract class AbstractDispatcher implements EventDispatcher4 {
}
