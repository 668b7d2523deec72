/*
 * Abstract base type with no members that subclasses extend.
 */
package app.ui;

public abstract class CommentAbstractBase {
}
