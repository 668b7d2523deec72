/*
 * Empty abstract base type that Counting extends to represent a countdown state.
 */
package app.ui;

public abstract class CountdownState4 {}
