/*
 * Common base type for the cancel, failure and success result singletons.
 */
package app.ui;

public abstract class ActionResult5 {
}
