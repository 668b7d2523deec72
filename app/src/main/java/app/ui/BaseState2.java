/*
 * Empty abstract base type that state objects such as EmptyState extend.
 */
package app.ui;

public abstract class BaseState2 {}
