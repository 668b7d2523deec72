/*
 * Declares an abstract class with no members, extended here by StateSource.
 */
package app.ui;

public abstract class StateSourceBase {
}
