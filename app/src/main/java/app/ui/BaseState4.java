/*
 * Empty abstract base type; EmptyState3 extends it as a state value.
 */
package app.ui;

public abstract class BaseState4 {
}
