/*
 * Empty abstract base type that IdleState extends to form a state value.
 */
package app.ui;

public abstract class BaseState3 {
}
