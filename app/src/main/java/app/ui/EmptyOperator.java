/*
 * An Operator2 with no members of its own, handed out by NoOpReleasable.
 */
package app.ui;

public final class EmptyOperator implements Operator2 {
}
