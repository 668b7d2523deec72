/*
 * Has no state or methods; StringOperatorType holds one instance in its Companion field.
 */
package app.ui;

public final class OperatorCompanion {
}
