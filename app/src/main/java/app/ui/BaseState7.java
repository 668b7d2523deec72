/*
 * Abstract base type with no members, extended by state singletons such as IdleState24.
 */
package app.ui;

public abstract class BaseState7 {
}
