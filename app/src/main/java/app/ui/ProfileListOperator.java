/*
 * Empty final implementation of Operator2 that declares no members.
 */
package app.ui;

public final class ProfileListOperator implements Operator2 {
}
