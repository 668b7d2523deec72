/*
 * Empty abstract base for state types; subclasses such as EmptyState17 act as distinct state
 * values.
 */
package app.ui;

public abstract class BaseState9 {
}
