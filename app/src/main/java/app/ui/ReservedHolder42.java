/*
 * An empty final class whose only constructor is the implicit public one.
 */
package app.ui;

public final class ReservedHolder42 {
}
