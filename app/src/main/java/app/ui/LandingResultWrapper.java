/*
 * Generic abstract base with no members; its type parameter is not used by any field or method.
 */
package app.ui;

public abstract class LandingResultWrapper<T> {
}
